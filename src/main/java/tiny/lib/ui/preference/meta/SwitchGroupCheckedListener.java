/*
 * Passes every checked-state change of the group's compound button to the switch group preference,
 * boxing the new state as a Boolean for changeValue.
 */
package tiny.lib.ui.preference.meta;

import android.widget.CompoundButton;

final class SwitchGroupCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final MetaSwitchGroupPreference preference;

    SwitchGroupCheckedListener( final MetaSwitchGroupPreference preference )
    {
        super();
        this.preference = preference;
    }

    @Override public final void onCheckedChanged( final CompoundButton buttonView,
            final boolean isChecked )
    {
        preference.changeValue( Boolean.valueOf( isChecked ) );
    }
}
