package tiny.lib.ui.preference;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

import tiny.lib.misc.preference.VibrateType;

class VibrateType2Preference$SavedState extends Preference.BaseSavedState {
	public static final Parcelable.Creator<VibrateType2Preference$SavedState> CREATOR = new VibrateTypeSavedStateCreator();
	VibrateType vibrateType;

	public VibrateType2Preference$SavedState(Parcel source) {
		super(source);
		// The super state has to be read first, because the fields are laid out in the same order
		// as in writeToParcel.
		vibrateType = new VibrateType(source);
	}

	public VibrateType2Preference$SavedState(Parcelable superState) {
		super(superState);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Assumes vibrateType has been set; a state made from superState alone throws
		// NullPointerException here.
		vibrateType.writeToParcel(dest, flags);
	}
}
