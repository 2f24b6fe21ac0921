/*
 * A raw-typed Parcelable creator that rebuilds MetaMultiSelectListPreference.SavedState from a
 * parcel and allocates arrays of it; callers get Object results.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

final class MultiSelectListSavedStateCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new MetaMultiSelectListPreference.SavedState(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new MetaMultiSelectListPreference.SavedState[size];
	}
}
