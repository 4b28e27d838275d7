/*
 * Receives a binder callback that carries a response code and forwards that code to a
 * BillingOverrideCallback. The superclass gets the interface descriptor, and dispatchTransaction
 * decodes the incoming parcel. Returning false reports any code other than 1 as not handled.
 */
package unnamed;

import android.os.Parcel;

public final class BillingOverrideCallbackStub extends BinderStub {
    public final BillingOverrideCallback callback;

    public BillingOverrideCallbackStub(BillingOverrideCallback callback) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", (byte) 1);
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        int responseCode = data.readInt();
        BinderStub.enforceDescriptor(data);
        this.callback.onResponse(responseCode);
        return true;
    }
}
