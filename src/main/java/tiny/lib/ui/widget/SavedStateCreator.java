package tiny.lib.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LockPatternView.SavedState from a parcel for state restore.
 */
final class SavedStateCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new LockPatternView.SavedState(in, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LockPatternView.SavedState[size];
	}
}
