/*
 * Runnable that, when run, passes the preference's current dialog field to its onDialogCreated
 * hook, so that call can be deferred.
 */
package tiny.lib.ui.preference.meta;

final class DialogShowRunnable implements Runnable
{
    final MetaDialogPreference preference;

    DialogShowRunnable( final MetaDialogPreference preference )
    {
        super();
        this.preference = preference;
    }

    @Override public final void run()
    {
        preference.onDialogCreated( preference.dialog );
    }
}
