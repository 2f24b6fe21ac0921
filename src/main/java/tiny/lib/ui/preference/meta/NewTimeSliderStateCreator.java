package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds new time slider preference saved state from a parcel during state restoration.
 */
final class NewTimeSliderStateCreator implements Parcelable.Creator<MetaNewTimeSliderPreference$SavedState>
{
    @Override public final MetaNewTimeSliderPreference$SavedState createFromParcel( final Parcel source )
    {
        return new MetaNewTimeSliderPreference$SavedState( source );
    }

    @Override public final MetaNewTimeSliderPreference$SavedState[] newArray( final int size )
    {
        return new MetaNewTimeSliderPreference$SavedState[size];
    }
}
