/*
 * Parcelable list of UvmEntry items with a JSON form and order-insensitive equality. toJsonArray
 * turns each entry into a three-element array: its method, then its key and matcher protection
 * types as strings. equals and hashCode treat the entries as sets. writeToParcel writes the list
 * as field 1 inside a header-framed block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public final class UvmEntries extends ParcelableBase {
    public static final Parcelable.Creator<UvmEntries> CREATOR = new ParcelCreator((byte) 13);
    public final List entries;

    public UvmEntries(ArrayList list) {
        super(0);
        this.entries = list;
    }

    public final JSONArray toJsonArray() {
        try {
            JSONArray jSONArray = new JSONArray();
            List list = this.entries;
            if (list != null) {
                // A null list gives an empty array, not null; null is returned only when JSON
                // encoding fails.
                for (int i = 0; i < list.size(); i++) {
                    UvmEntry entry = (UvmEntry) list.get(i);
                    JSONArray jSONArray2 = new JSONArray();
                    jSONArray2.put(entry.method);
                    // Protection types are written as decimal strings, so short 2 becomes "2",
                    // while method is put as it is.
                    jSONArray2.put(Short.toString(entry.keyProtectionType));
                    jSONArray2.put(Short.toString(entry.matcherProtectionType));
                    jSONArray.put(i, jSONArray2);
                }
            }
            return jSONArray;
        } catch (JSONException e) {
            FilterContext.logError("Error encoding UvmEntries to JSON object", e);
            return null;
        }
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof UvmEntries)) {
            return false;
        }
        List list = ((UvmEntries) obj).entries;
        List list2 = this.entries;
        if (list2 == null && list == null) {
            return true;
        }
        // Mutual containsAll ignores order and duplicates, so [a, a, b] equals [b, a].
        return list2 != null && list != null && list2.containsAll(list) && list.containsAll(list2);
    }

    public final int hashCode() {
        List list = this.entries;
        // Hashing a HashSet copy keeps hashCode consistent with equals: lists with the same
        // distinct entries hash alike in any order.
        return Objects.hash(list == null ? null : new HashSet(list));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the position that finishHeader needs to close the block, so the list
        // write must stay between the two calls.
        int header = ResourceDisposer.beginHeader(parcel, 20293);
        ResourceDisposer.writeList(parcel, 1, this.entries);
        ResourceDisposer.finishHeader(parcel, header);
    }
}
