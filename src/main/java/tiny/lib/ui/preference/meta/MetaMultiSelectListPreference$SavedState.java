package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

/**
 * Keeps the working selection and whether the dialog was open across state loss.
 */
public class MetaMultiSelectListPreference$SavedState extends Preference.BaseSavedState{
	boolean[] selection;
	boolean dialogShown;
	
	public MetaMultiSelectListPreference$SavedState(Parcel source) {
		super(source);
		// Fields are read in the same order writeToParcel writes them.
		selection = source.createBooleanArray();
		dialogShown =  source.readInt() == 1;
	}

	public MetaMultiSelectListPreference$SavedState(Parcelable superState) {
		super(superState);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeBooleanArray(selection);
		// The flag is written as an int, 1 for shown and 0 for hidden.
		dest.writeInt(dialogShown ? 1 : 0);
	}
	
	public static final Parcelable.Creator<MetaMultiSelectListPreference$SavedState> CREATOR = new MultiSelectListSavedStateCreator();
}
