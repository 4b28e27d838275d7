/*
 * Typed IBinder proxy that hands its binder, descriptor and type byte to ProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends ProxyBase implements BinderInterface {
    public BinderProxy(IBinder binder, String descriptor, byte type) {
        super(binder, descriptor, type);
    }
}
