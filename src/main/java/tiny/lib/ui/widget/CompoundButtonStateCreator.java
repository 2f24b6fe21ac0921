package tiny.lib.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for ExCompoundButton.SavedState. The fields must be read in the same order
 * the state writes them.
 */
final class CompoundButtonStateCreator implements Parcelable.Creator<ExCompoundButton.SavedState> {
    @Override // android.os.Parcelable.Creator
    public final ExCompoundButton.SavedState createFromParcel(final Parcel source) {
        return new ExCompoundButton.SavedState(source, (byte) 0);
    }

    @Override // android.os.Parcelable.Creator
    public final ExCompoundButton.SavedState[] newArray(final int size) {
        return new ExCompoundButton.SavedState[size];
    }
}
