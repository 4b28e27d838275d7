/*
 * Parcelable wrapper around a list of items, written as field 1 inside a header-framed parcel
 * block and rebuilt through a shared ParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableItemList extends ParcelableBase {
	public static final Parcelable.Creator<ParcelableItemList> CREATOR = new ParcelCreator((byte)28);
	public final List items;

	public ParcelableItemList(ArrayList arrayList) {
		super(0);
		this.items = arrayList;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// beginHeader returns the position that finishHeader needs to close the block, so the two
		// calls must bracket every field written.
		int headerPosition = ResourceDisposer.beginHeader(parcel, 20293);
		ResourceDisposer.writeList(parcel, 1, this.items);
		ResourceDisposer.finishHeader(parcel, headerPosition);
	}
}
