/*
 * Rebuilds ParcelableState objects from a parcel, with or without a class loader, and allocates
 * typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        // getClass acts as a null check; a null parcel or loader throws NullPointerException
        // before construction.
        parcel.getClass();
        loader.getClass();
        return new ParcelableState(parcel, loader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableState[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Without a loader, null is passed on to ParcelableState.
        return new ParcelableState(parcel, null);
    }
}
