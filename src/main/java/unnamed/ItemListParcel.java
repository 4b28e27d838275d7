/*
 * Parcelable holder of a section index and a list of items. It writes an object header, then field
 * 1 as the int and field 2 as the parcelable list, and closes the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemListParcel extends ParcelBase {

    public final int sectionIndex;
    public List items;
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelCreator((byte) 28);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned here is handed to finishObjectHeader after both fields, so the header
        // spans exactly what was written between the two calls.
        int size = MiscUtils.beginObjectHeader(out, 20293);
        MiscUtils.writeIntField(out, 1, sectionIndex);
        MiscUtils.writeParcelableList(out, 2, items);
        MiscUtils.finishObjectHeader(out, size);
    }

    public ItemListParcel(int sectionIndex, List items) {
        super(0);
        this.sectionIndex = sectionIndex;
        this.items = items;
    }
}
