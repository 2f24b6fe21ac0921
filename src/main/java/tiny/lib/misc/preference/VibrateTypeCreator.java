/*
 * Raw Parcelable.Creator behind VibrateType.CREATOR; it builds instances from parcels and
 * allocates VibrateType arrays.
 */
package tiny.lib.misc.preference;

import android.os.Parcel;
import android.os.Parcelable;

final class VibrateTypeCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new VibrateType(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new VibrateType[size];
	}
}
