/*
 * Dialog show listener built around one check group preference; each time its dialog appears, it
 * runs MetaCheckGroupPreference.runFallback(), whatever dialog is passed in.
 */
package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class CheckGroupShowListener implements DialogInterface.OnShowListener
{
    final MetaCheckGroupPreference preference;

    CheckGroupShowListener( final MetaCheckGroupPreference preference )
    {
        super();
        this.preference = preference;
    }

    /**
     * Only calls the static shown hook, which receives no dialog.
     */
    @Override public final void onShow( final DialogInterface dialogInterface )
    {
        MetaCheckGroupPreference.runFallback();
    }
}
