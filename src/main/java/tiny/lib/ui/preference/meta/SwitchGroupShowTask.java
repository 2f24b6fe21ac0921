/*
 * Runnable that hands the preference's alertDialog to its onDialogCreated, reading the field when
 * run, not when constructed.
 */
package tiny.lib.ui.preference.meta;

final class SwitchGroupShowTask implements Runnable
{
    final MetaSwitchGroupPreference preference;

    SwitchGroupShowTask( final MetaSwitchGroupPreference preference )
    {
        super();
        this.preference = preference;
    }

    @Override public final void run()
    {
        preference.onDialogCreated( preference.alertDialog );
    }
}
