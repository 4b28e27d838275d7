/*
 * Client-side binder proxy for a remote service named by its interface descriptor string.
 * syncFlags writes its arguments into a request parcel in a fixed order and sends it as
 * transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class PhenotypeServiceProxy extends BaseServiceProxy {
    public PhenotypeServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService", (byte) 5);
    }

    public final void syncFlags(PhenotypeCallbacks callbacks, String str, String[] strArr) {
        Parcel parcel = obtainRequestParcel();
        ParcelWriter.writeBinder(parcel, callbacks);
        parcel.writeString(str);
        parcel.writeInt(0);
        parcel.writeStringArray(strArr);
        parcel.writeByteArray(null);
        sendRequest(parcel, 1);
    }
}
