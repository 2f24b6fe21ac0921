/*
 * Preference group that shows or hides its children according to an expanded state, keeping the
 * first two children visible.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MetaExpandGroupPreference extends MetaPreferenceGroup {

    private boolean expanded = true;

    public MetaExpandGroupPreference(final Context context) {
        super(context);
    }

    public MetaExpandGroupPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaExpandGroupPreference(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setExpanded(final boolean expanded) {
        // Does nothing when the state is unchanged. The field starts true, so a first call with
        // true leaves visibility as it is.
        if (this.expanded != expanded) {
            final int count = getChildCount();

            // The first two children always stay visible
            for (int c = 2; c < count; c++) {
                final View child = getChildAt(c);
                // With five children, collapsing hides children 2, 3 and 4.
                child.setVisibility(expanded ? VISIBLE : GONE);
            }

            this.expanded = expanded;
        }
    }

    public final void toggleExpanded() {
        setExpanded(!expanded);
    }
}
