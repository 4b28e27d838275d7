/*
 * Binder stub that answers only transaction code 2: it reads a typed Bundle from the incoming
 * parcel, checks that no unread data remains, and passes the Bundle to the subclass's
 * handleBundle; any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BundleStub
        extends BinderStub {
    public abstract void handleBundle(Bundle bundle);

    @Override
    public final boolean dispatchTransaction(int n, Parcel parcel, Parcel parcel2, int n2) {
        if (n != 2) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel);
        ParcelHelper.enforceNoDataAvail(parcel);
        this.handleBundle(bundle);
        return true;
    }

    public BundleStub(String string) {
        super(string);
    }
}
