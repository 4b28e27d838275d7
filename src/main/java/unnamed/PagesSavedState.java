/*
 * Saved state holding an int-keyed map of parcelables in pages. writeToParcel writes this.a, the
 * count map.e, then one int key and one parcelable per occupied slot; the Parcel constructor reads
 * the count and that many pairs after super(parcel, loader) returns.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagesSavedState extends d3 {
    public static final SavedStateCreator CREATOR = new SavedStateCreator();
    public by8 pages;

    public PagesSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.pages = new by8();
        int readInt = parcel.readInt();
        for (int i = 0; i < readInt; i++) {
            int readInt1 = parcel.readInt();
            Parcelable parcelable = null;
            try {
                parcelable = MiscUtils.readParcelable(parcel, loader);
            } catch (Exception e) {
                // entries that cannot be read are skipped
            }
            if (parcelable != null) {
                // Pairs whose parcelable is null or failed to read are dropped, so pages can hold
                // fewer entries than the count read.
                this.pages.n(readInt1, parcelable);
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeParcelable(this.a, flags);
        by8 map = this.pages;
        parcel.writeInt(map.e);
        Object[] keys = map.b;
        Object[] values = map.c;
        long[] metadata = map.a;
        int length = metadata.length - 2;
        if (length >= 0) {
            // Walk the hash table group by group; a metadata byte below 0x80 marks an occupied slot
            for (int i = 0; i <= length; i++) {
                long j = metadata[i];
                if (((((~j) << 7) & j) & (-9187201950435737472L)) != -9187201950435737472L) {
                    // i2 is 8 for each group before the last and 7 for the last: for i < length, i
                    // - length is negative, its complement is not, and >>> 31 gives 0; for i ==
                    // length, ~0 >>> 31 is 1.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((255 & j) < 128) {
                            // Slot index is group times 8 plus position, so group 2 slot 5 reads
                            // keys[21] and values[21]; keys are held as Numbers and written with
                            // intValue().
                            int i4 = (i << 3) + i3;
                            Object obj = keys[i4];
                            Parcelable parcelable = (Parcelable) values[i4];
                            parcel.writeInt(((Number) obj).intValue());
                            parcel.writeParcelable(parcelable, flags);
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        return;
                    }
                }
                if (i == length) {
                    return;
                }
            }
        }
    }

    /**
     * pages stays null with this constructor and must be assigned before writeToParcel reads
     * map.e.
     */
    public PagesSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
