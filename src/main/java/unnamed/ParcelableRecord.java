/*
 * Parcelable record of a name, a timestamp and a size, written as fields 1 to 3 inside a block
 * opened with j73.X and closed with j73.g0 using the returned start; reading goes through the
 * shared gyf creator built with 27.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends o6 {

	public static final Parcelable.Creator<ParcelableRecord> CREATOR = new gyf((byte) 27);
	public final String name;
	public final long timestamp;
	public final int size;

	public ParcelableRecord(String name, long timestamp, int size) {
		super(0);
		this.name = name;
		this.timestamp = timestamp;
		this.size = size;
	}

	@Override
		public final void writeToParcel(Parcel dest, int i) {
		int start = j73.X(dest, 20293);
		j73.S(dest, 1, this.name);
		j73.P(dest, 2, this.timestamp);
		j73.N(dest, 3, this.size);
		j73.g0(dest, start);
	}
}
