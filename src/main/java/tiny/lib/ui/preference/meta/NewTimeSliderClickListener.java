package tiny.lib.ui.preference.meta;

import android.view.View;

final class NewTimeSliderClickListener implements View.OnClickListener
{
    final MetaNewTimeSliderPreference preference;

    NewTimeSliderClickListener( final MetaNewTimeSliderPreference preference )
    {
        super();
        this.preference = preference;
    }

    /**
     * Resets the calendar and the shown text to the stored time; does nothing while no time is
     * stored.
     */
    @Override public final void onClick( final View v )
    {
        if( preference.time != null )
        {
            preference.calendar.setTime( preference.time );
            preference.timeText.setText( MetaNewTimeSliderPreference.access$1100( preference,
                    preference.calendar.getTime() ) );
        }
    }
}
