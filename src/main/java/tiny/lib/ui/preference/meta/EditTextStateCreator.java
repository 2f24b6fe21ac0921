package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds edit text preference saved state from a parcel during state restoration.
 */
final class EditTextStateCreator implements Parcelable.Creator<MetaEditTextPreference$SavedState>
{
    @Override public final MetaEditTextPreference$SavedState createFromParcel( final Parcel source )
    {
        return new MetaEditTextPreference$SavedState( source );
    }

    @Override public final MetaEditTextPreference$SavedState[] newArray( final int size )
    {
        return new MetaEditTextPreference$SavedState[size];
    }
}
