/*
 * Parcelable record of a version, label, count and limit, written as numbered fields and read back
 * through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedLabelParcel extends SafeParcelableBase {

	public static final Parcelable.Creator<VersionedLabelParcel> CREATOR = new VersionedLabelParcelCreator((byte)24);

	public final int version;
	public final String label;
	public final int count;
	public final int limit;

	/**
	 * Argument order differs from field order: i2 becomes count, i3 becomes limit, and the label
	 * comes last.
	 */
	public VersionedLabelParcel(final int i, final int i2, final int i3, final String str) {
		super(0);
		this.version = i;
		this.label = str;
		this.count = i2;
		this.limit = i3;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// Field numbers 1 to 4 identify each value; the header begun here is finished after the
		// limit is written.
		int i2 = SharedUtils.beginObjectHeader(parcel, 20293);
		SharedUtils.writeInt(parcel, 1, this.version);
		SharedUtils.writeString(parcel, 2, this.label);
		SharedUtils.writeInt(parcel, 3, this.count);
		int limit = this.limit;
		// a non-positive limit is written as 1
		SharedUtils.writeInt(parcel, 4, limit > 0 ? limit : 1);
		SharedUtils.finishObjectHeader(parcel, i2);
	}
}
