package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

import tiny.lib.misc.preference.VibrateType;

/**
 * Saves the vibrate pattern with the preference's base state.
 */
class MetaVibratePreference$SavedState extends Preference.BaseSavedState {
	public static final Parcelable.Creator<MetaVibratePreference$SavedState> CREATOR =
			new VibrateStateCreator();

	VibrateType vibrateType;
	
	public MetaVibratePreference$SavedState(Parcel source) {
		super(source);
		// Fields must be read in the same order writeToParcel writes them.
		vibrateType = new VibrateType(source);
	}
	
	/**
	 * vibrateType must be set before writeToParcel is called, or it throws NullPointerException.
	 */
	public MetaVibratePreference$SavedState(Parcelable superState) {
		super(superState);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		vibrateType.writeToParcel(dest, flags);
	}
}
