/*
 * Binder stub that registers itself under a descriptor and passes each incoming transaction to the
 * subclass's handleTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stub class
 */
public abstract class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public abstract boolean handleTransact(int i, Parcel parcel, Parcel parcel2, int i2);

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215 belong to Binder itself; super handles them first, and only the
        // ones it leaves unhandled reach handleTransact.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Call-range codes must carry this descriptor's token, or enforceInterface throws
            // before handleTransact runs.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransact(i, parcel, parcel2, i2);
    }
}
