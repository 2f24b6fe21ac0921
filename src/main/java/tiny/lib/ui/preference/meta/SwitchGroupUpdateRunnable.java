package tiny.lib.ui.preference.meta;

final class SwitchGroupUpdateRunnable implements Runnable
{
    final MetaSwitchGroupPreference preference;

    SwitchGroupUpdateRunnable( final MetaSwitchGroupPreference preference )
    {
        super();
        this.preference = preference;
    }

    /**
     * Applies the pending value, the switch's checked state, later, when the runnable runs.
     */
    @Override public final void run()
    {
        preference.changeValue( Boolean.valueOf( preference.getSettingsButton().isChecked() ) );
    }
}
