/*
 * Binder proxy whose isEnabled sends transaction code 7, treats a non-zero int in the reply as
 * true, and recycles the reply parcel after reading it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelBinderProxy extends BinderProxyBase implements RemoteCallbackContract {
    public ParcelBinderProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }

    public final boolean isEnabled() throws RemoteException {
        Parcel reply = transactAndRead(obtainData(), 7);
        int i = ParcelUtils.DEFAULT_FLAGS;
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }
}
