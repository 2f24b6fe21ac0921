package tiny.lib.ui.preference.meta;

import android.view.View;

final class TimeSliderClickListener implements View.OnClickListener
{
    final MetaTimeSliderPreference preference;

    TimeSliderClickListener( final MetaTimeSliderPreference preference )
    {
        super();
        this.preference = preference;
    }

    /**
     * Resets the calendar and shown text to the stored time; a null time does nothing.
     */
    @Override public final void onClick( final View v )
    {
        if( preference.time != null )
        {
            preference.calendar.setTime( preference.time );
            preference.timeText.setText( MetaTimeSliderPreference.access$1100( preference,
                    preference.calendar.getTime() ) );
        }
    }
}
