/*
 * Vertical layout that stacks an optional top view, a preference and a bottom view, and registers
 * itself as that preference's wrapper.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ViewParamsBuilder;

final class PreferenceWrapper extends LinearLayout
{
    private View preferenceView;
    private View bottomView;

    public PreferenceWrapper( final Context context, final MetaPreference pref,
            final View bottomView, final View topView )
    {
        super( context );

        preferenceView = pref;
        this.bottomView = bottomView;
        // Takes the preference's visibility at build time, so a preference that starts hidden
        // hides its whole group.
        setVisibility( pref.getVisibility() );
        pref.setWrapper( this );

        setOrientation( VERTICAL );
        // Only the top view is optional; the bottom view is always added.
        if( topView != null )
            addView( topView, ViewParamsBuilder.linearParams( ViewParamsBuilder.MATCH_PARENT, 1 ).build() );
        addView( pref, ViewParamsBuilder.linearParams( ViewParamsBuilder.MATCH_PARENT,
                ViewParamsBuilder.WRAP_CONTENT ).build() );
        addView( bottomView, ViewParamsBuilder.linearParams( ViewParamsBuilder.MATCH_PARENT, 1 ).build() );
    }
}
