package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds checkbox saved state from a Parcel.
 */
final class CheckBoxSavedStateCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new MetaCheckBoxPreference$SavedState(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new MetaCheckBoxPreference$SavedState[size];
	}
}
