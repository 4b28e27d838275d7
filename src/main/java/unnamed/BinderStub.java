/*
 * Base for a Binder-backed service object. The constructor registers the object under the given
 * interface descriptor. onTransact then screens each incoming call and hands it to the subclass's
 * dispatchTransaction with the same code and parcels.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {

    public abstract boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply);

    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF lie outside Binder's user range (1..0xFFFFFF), such as interface
        // queries. Binder's own handler gets them first, and they reach dispatchTransaction only
        // if it declines.
        if (transactionCode > 0xFFFFFF) {
            if (super.onTransact(transactionCode, data, reply, flags)) {
                return true;
            }
        } else {
            // For user codes, the parcel must carry this object's interface token.
            // enforceInterface throws SecurityException on a mismatch, so dispatchTransaction
            // never sees such a call.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(transactionCode, data, reply);
    }
}
