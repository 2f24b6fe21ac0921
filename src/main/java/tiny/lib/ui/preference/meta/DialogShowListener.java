/*
 * Show listener that, once the dialog is displayed, hands the preference's own dialog field to
 * onDialogCreated, not the DialogInterface passed to the callback.
 */
package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener
{
    final MetaDialogPreference preference;

    DialogShowListener( final MetaDialogPreference preference )
    {
        super();
        this.preference = preference;
    }

    @Override public final void onShow( final DialogInterface dialog )
    {
        preference.onDialogCreated( preference.dialog );
    }
}
