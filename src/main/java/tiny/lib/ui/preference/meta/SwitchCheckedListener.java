/*
 * Forwards each checked-state change of the compound button to the switch preference as a boxed
 * Boolean through changeValue, whether the toggle came from the user or from code.
 */
package tiny.lib.ui.preference.meta;

import android.widget.CompoundButton;

final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final MetaSwitchPreference preference;

    SwitchCheckedListener( final MetaSwitchPreference preference )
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
