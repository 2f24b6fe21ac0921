/*
 * Click handler for a list-with-description dialog that turns a tapped row into the preference's
 * new index.
 */
package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class ListDescClickListener implements DialogInterface.OnClickListener
{
    final MetaListDescPreference preference;

    ListDescClickListener( final MetaListDescPreference preference )
    {
        super();
        this.preference = preference;
    }

    @Override public final void onClick( final DialogInterface dialog, final int which )
    {
        // The tap is stored even when unchanged; tapping the current entry skips changeValue, so
        // no change is reported.
        preference.selectedIndex = which;
        if( preference.selectedIndex != preference.getIndex() )
            preference.changeValue( Integer.valueOf( preference.selectedIndex ) );
        // An attached condition can keep the dialog open.
        if( preference.condition == null || preference.condition.isActive() )
            dialog.dismiss();
    }
}
