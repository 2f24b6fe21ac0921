/*
 * Parcelable creator for the vibrate preference's saved state: createFromParcel rebuilds a
 * SavedState from the parcel, and newArray allocates a typed array of the given size.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

final class VibrateStateCreator implements Parcelable.Creator<MetaVibratePreference.SavedState>
{
    @Override public final MetaVibratePreference.SavedState createFromParcel( final Parcel source )
    {
        return new MetaVibratePreference.SavedState( source );
    }

    @Override public final MetaVibratePreference.SavedState[] newArray( final int size )
    {
        return new MetaVibratePreference.SavedState[size];
    }
}
