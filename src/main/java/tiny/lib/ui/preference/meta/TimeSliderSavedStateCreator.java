package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds time slider saved state from a Parcel.
 */
final class TimeSliderSavedStateCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new MetaTimeSliderPreference$SavedState(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new MetaTimeSliderPreference$SavedState[size];
	}
}
