/*
 * Parcelable creator that rebuilds ParcelableData from a Parcel, passing the class loader Android
 * supplies, or null through the one-argument overload.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDataCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // A null parcel or loader fails fast through getClass() before construction.
        parcel.getClass();
        classLoader.getClass();
        return new ParcelableData(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableData[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new ParcelableData(parcel, null);
    }
}
