/*
 * Parcelable creator that rebuilds VibrateType2Preference.SavedState objects from a Parcel and
 * allocates typed arrays of them when state is restored.
 */
package tiny.lib.ui.preference;

import android.os.Parcel;
import android.os.Parcelable;

final class VibrateTypeSavedStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new VibrateType2Preference.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VibrateType2Preference.SavedState[size];
    }
}
