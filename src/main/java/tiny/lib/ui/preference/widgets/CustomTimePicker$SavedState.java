package tiny.lib.ui.preference.widgets;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Parcel form of the picker's hours, minutes and seconds, written after the base state.
 */
class CustomTimePicker$SavedState extends View.BaseSavedState
{
    public static final Parcelable.Creator<CustomTimePicker$SavedState> CREATOR = new SavedStateCreator();
    private final long                                                  hours;
    private final long                                                  minutes;
    private final long                                                  seconds;

    // Package-level entry points to the private constructors.
    CustomTimePicker$SavedState( final Parcel in, final byte marker )
    {
        this( in );
    }

    CustomTimePicker$SavedState( final Parcelable superState, final long hours,
            final long minutes, final long seconds, final byte marker )
    {
        this( superState, hours, minutes, seconds );
    }

    /**
     * Must read fields in the same order writeToParcel writes them: hours, minutes, then seconds.
     */
    private CustomTimePicker$SavedState( final Parcel in )
    {
        super( in );
        this.hours = in.readLong();
        this.minutes = in.readLong();
        this.seconds = in.readLong();
    }

    private CustomTimePicker$SavedState( final Parcelable superState, final long hours,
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
        super.writeToParcel( dest, flags );
        dest.writeLong( this.hours );
        dest.writeLong( this.minutes );
        dest.writeLong( this.seconds );
    }
}
