package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds list preference saved state from a parcel during state restoration.
 */
final class ListPreferenceStateCreator implements Parcelable.Creator<MetaListPreference$SavedState>
{
    @Override public final MetaListPreference$SavedState createFromParcel( final Parcel source )
    {
        return new MetaListPreference$SavedState( source );
    }

    @Override public final MetaListPreference$SavedState[] newArray( final int size )
    {
        return new MetaListPreference$SavedState[size];
    }
}
