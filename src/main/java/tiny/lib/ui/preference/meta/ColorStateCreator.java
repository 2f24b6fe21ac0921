package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds color preference saved state from a parcel during state restoration.
 */
final class ColorStateCreator implements Parcelable.Creator<MetaColorPreference$SavedState>
{
    @Override public final MetaColorPreference$SavedState createFromParcel( final Parcel source )
    {
        return new MetaColorPreference$SavedState( source );
    }

    @Override public final MetaColorPreference$SavedState[] newArray( final int size )
    {
        return new MetaColorPreference$SavedState[size];
    }
}
