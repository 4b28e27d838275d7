/*
 * Reports a service outcome to the loader's callbacks. A failure passes on the received
 * ProxyParcel, while readiness reports ProxyParcel.SUCCESS and returns true.
 */
package unnamed;

import android.os.Bundle;

public final class LoaderCallbacks extends ClientCallbackTask {
    public final ServiceClient loaderHolder;

    public LoaderCallbacks(ServiceClient helloWorldEventLoader, int status, Bundle bundle, int type) {
        super(helloWorldEventLoader, status, bundle, type);
        this.loaderHolder = helloWorldEventLoader;
    }

    @Override
    public final void onServiceFailed(ProxyParcel proxyParcel) {
        this.loaderHolder.callbacks.onResult(proxyParcel);
        System.currentTimeMillis();
    }

    @Override
    public final boolean onServiceReady() {
        this.loaderHolder.callbacks.onResult(ProxyParcel.SUCCESS);
        return true;
    }
}
