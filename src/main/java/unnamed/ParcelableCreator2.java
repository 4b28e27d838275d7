/*
 * Parcelable creator for ClassLoaderParcelable. The loader-aware overload passes its class loader
 * on, and the plain overload passes null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator2 implements Parcelable.ClassLoaderCreator {
    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Both arguments are null-checked with getClass before the object is built.
        parcel.getClass();
        classLoader.getClass();
        return new ClassLoaderParcelable(parcel, classLoader);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ClassLoaderParcelable[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new ClassLoaderParcelable(parcel, null);
    }
}
