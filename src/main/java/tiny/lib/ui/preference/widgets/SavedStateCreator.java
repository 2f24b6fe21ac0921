/*
 * Rebuilds CustomTimePicker.SavedState from a Parcel through its Parcel constructor, which defines
 * the read order, and allocates typed arrays for the platform's Parcelable machinery.
 */
package tiny.lib.ui.preference.widgets;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for CustomTimePicker.SavedState.
 */
final class SavedStateCreator implements Parcelable.Creator<CustomTimePicker.SavedState> {

        @Override
        public final CustomTimePicker.SavedState createFromParcel(final Parcel in) {
            return new CustomTimePicker.SavedState(in);
        }

        @Override
        public final CustomTimePicker.SavedState[] newArray(final int size) {
            return new CustomTimePicker.SavedState[size];
        }
}
