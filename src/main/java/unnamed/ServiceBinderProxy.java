/*
 * Wraps an IBinder and its interface descriptor through q1g, adding the n2g type with no code of
 * its own.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends q1g implements n2g {
    public ServiceBinderProxy(IBinder binder, String descriptor, byte marker) {
        super(binder, descriptor, marker);
    }
}
