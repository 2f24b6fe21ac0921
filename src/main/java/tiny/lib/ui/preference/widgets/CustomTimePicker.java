/*
 * Lets the user pick a duration on three NumberPicker columns for hours, minutes and seconds, and
 * converts between those columns and one count of seconds. setValue splits a total across the
 * pickers and getValue sums them back; setMode hides and zeroes a column. Every constructor calls
 * init(), which creates the pickers before any other method can use them.
 */
package tiny.lib.ui.preference.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.StringResIds;
import unnamed.ViewParamsBuilder;

public class CustomTimePicker extends LinearLayout
{
    private final long secondsPerHour   = 3600;
    private final long secondsPerMinute = 60;
    /**
     * Cached column values. The setters keep them in step with the pickers, but an edit made on a
     * picker reaches them only when getValue() runs.
     */
    private long hours   = 0;
    private long minutes = 0;
    private long seconds = 0;

    public CustomTimePicker( final Context context )
    {
        super( context );
        init();
    }

    public CustomTimePicker( final Context context, final AttributeSet attrs )
    {
        super( context, attrs );
        init();
    }

    @TargetApi( 11 ) public CustomTimePicker( final Context context, final AttributeSet attrs,
            final int defStyle )
    {
        super( context, attrs, defStyle );
        init();
    }

    public long getValue()
    {
        hours = hourPicker.getCurrent();
        minutes = minutePicker.getCurrent();
        seconds = secondPicker.getCurrent();
        // Example: 1 h, 2 min and 5 s give 3600 + 120 + 5 = 3725 seconds.
        return hours * secondsPerHour + minutes * secondsPerMinute + seconds;
    }

    public void setValue( final long value )
    {
        // The steps must run in this order, because each later one reads the hours and minutes
        // fields the earlier setters just wrote. For 3725: hours 3725 / 3600 = 1, minutes (3725 -
        // 3600) / 60 = 2, seconds 3725 - 3600 - 120 = 5.
        setCurrentHour( value / secondsPerHour );
        setCurrentMinute( ( value - hours * secondsPerHour ) / secondsPerMinute );
        setCurrentSecond( value - hours * secondsPerHour - minutes * secondsPerMinute );
    }

    public void setCurrentHour( final long hours )
    {
        this.hours = hours;
        hourPicker.setCurrent( this.hours );
    }

    public void setCurrentMinute( final long minutes )
    {
        this.minutes = minutes;
        minutePicker.setCurrent( this.minutes );
    }

    public void setCurrentSecond( final long value )
    {
        seconds = value;
        secondPicker.setCurrent( seconds );
    }

    // 0: hours, minutes and seconds; 1: hours and minutes; 2: minutes and seconds.
    public void setMode( final int mode )
    {
        // Any other mode value leaves the columns as they are. The mode is not stored, so setValue
        // ignores it: in mode 2 a total of an hour or more still writes the hidden hour picker,
        // and getValue counts it.
        switch( mode )
        {
            case 0:
                hourPicker.setVisibility( VISIBLE );
                secondPicker.setVisibility( VISIBLE );
                minutePicker.setVisibility( VISIBLE );
                break;
            case 1:
                // A column is zeroed before it is hidden so it adds nothing to getValue(); the
                // cached field stays as it is until getValue() reloads it.
                secondPicker.setCurrent( 0L );
                secondPicker.setVisibility( GONE );
                hourPicker.setVisibility( VISIBLE );
                minutePicker.setVisibility( VISIBLE );
                break;
            case 2:
                hourPicker.setCurrent( 0L );
                hourPicker.setVisibility( GONE );
                secondPicker.setVisibility( VISIBLE );
                minutePicker.setVisibility( VISIBLE );
                break;
        }
    }

    @Override public int getBaseline()
    {
        // Baseline alignment follows the hour column, even in mode 2 when that column is gone.
        return hourPicker.getBaseline();
    }

    @Override public void setEnabled( final boolean enabled )
    {
        super.setEnabled( enabled );
        // The state is passed to each column because a LinearLayout's own enabled flag does not
        // reach its children.
        hourPicker.setEnabled( enabled );
        minutePicker.setEnabled( enabled );
        secondPicker.setEnabled( enabled );
    }

    @Override protected void onRestoreInstanceState( final Parcelable state )
    {
        // The cast assumes the state came from onSaveInstanceState(), and the parent's part must
        // be restored first. The values go through the setters so the cache and the pickers agree.
        final SavedState ss = ( SavedState ) state;
        super.onRestoreInstanceState( ss.getSuperState() );
        setCurrentHour( ss.getHours() );
        setCurrentMinute( ss.getMinutes() );
        setCurrentSecond( ss.getSeconds() );
    }

    @Override protected Parcelable onSaveInstanceState()
    {
        final Parcelable superState = super.onSaveInstanceState();
        // Reads the pickers rather than the cached fields, which can be stale after user edits.
        return new SavedState( superState, hourPicker.getCurrent(), minutePicker.getCurrent(),
                secondPicker.getCurrent() );
    }

    private NumberPicker hourPicker;

    private NumberPicker minutePicker;
    private NumberPicker secondPicker;

    private void init()
    {
        setOrientation( HORIZONTAL );
        setGravity( Gravity.CENTER_VERTICAL );

        hourPicker = new NumberPicker( getContext(), null );
        hourPicker.setFocusable( true );
        hourPicker.setFocusableInTouchMode( true );
        hourPicker.setRange( 23 );
        hourPicker.setTitle( getContext().getString( StringResIds.time_picker_hours ) );
        minutePicker = new NumberPicker( getContext(), null );
        minutePicker.setRange( 59 );
        minutePicker.setTitle( getContext().getString( StringResIds.time_picker_minutes ) );
        secondPicker = new NumberPicker( getContext(), null );
        secondPicker.setRange( 59 );
        secondPicker.setTitle( getContext().getString( StringResIds.time_picker_seconds ) );

        // Equal weights on MATCH_PARENT widths split the row evenly among the visible columns:
        // into thirds with all three, into halves once setMode hides one.
        addView( hourPicker, ViewParamsBuilder.linearParams( ViewParamsBuilder.MATCH_PARENT,
                ViewParamsBuilder.WRAP_CONTENT ).setWeight( 1.0f ).build() );
        addView( minutePicker, ViewParamsBuilder.linearParams( ViewParamsBuilder.MATCH_PARENT,
                ViewParamsBuilder.WRAP_CONTENT ).setWeight( 1.0f ).build() );
        addView( secondPicker, ViewParamsBuilder.linearParams( ViewParamsBuilder.MATCH_PARENT,
                ViewParamsBuilder.WRAP_CONTENT ).setWeight( 1.0f ).build() );

        // isEnabled() already reflects any disabled flag from the layout, which the View
        // constructor applies before init(); this line pushes it down to the new pickers.
        if( !isEnabled() )
            setEnabled( false );
    }

    /**
     * Parcelable snapshot of the three column values, stacked on top of the parent's state.
     */
    static class SavedState extends View.BaseSavedState
    {
        /**
         * The creator the framework looks up to rebuild this state from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        private final long                                                  hours;
        private final long                                                  minutes;
        private final long                                                  seconds;

        /**
         * Reads the parent state, then hours, minutes and seconds, in the order writeToParcel()
         * writes them.
         */
        SavedState( final Parcel in )
        {
            super( in );
            this.hours = in.readLong();
            this.minutes = in.readLong();
            this.seconds = in.readLong();
        }

        private SavedState( final Parcelable superState, final long hours,
                final long minutes, final long seconds )
        {
            super( superState );
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public final long getHours()
        {
            return this.hours;
        }

        public final long getMinutes()
        {
            return this.minutes;
        }

        public final long getSeconds()
        {
            return this.seconds;
        }

        @Override public void writeToParcel( final Parcel dest, final int flags )
        {
            // Writes the parent state first, then the three values in the order the Parcel
            // constructor reads them.
            super.writeToParcel( dest, flags );
            dest.writeLong( this.hours );
            dest.writeLong( this.minutes );
            dest.writeLong( this.seconds );
        }
    }
}
