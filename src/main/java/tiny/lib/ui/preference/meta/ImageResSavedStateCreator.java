package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator that rebuilds MetaImageResPreference.SavedState objects.
 */
final class ImageResSavedStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MetaImageResPreference.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MetaImageResPreference.SavedState[size];
    }
}
