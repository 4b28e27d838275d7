/*
 * Wraps a list of items as a Parcelable. writeToParcel writes the list as field 1 of one framed
 * object, and CREATOR is a kind-26 ParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ItemListParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ItemListParcelable> CREATOR;

    static {
        CREATOR = new ParcelCreator((byte) 26);
    }

    public ItemListParcelable(ArrayList items) {
        super(0);
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header returned here must be passed to finishObject, and everything written in
        // between belongs to this object.
        int header = ComposeTreeBuilder.beginObject(parcel, 20293);
        List list = this.items;
        // A null list is written as RegularList.EMPTY, so a null field is written exactly like an
        // empty list.
        if (list == null) {
            int marker = ListSupport.marker;
            list = RegularList.EMPTY;
        }
        ComposeTreeBuilder.writeList(parcel, 1, list);
        ComposeTreeBuilder.finishObject(parcel, header);
    }

    public final List items;
}
