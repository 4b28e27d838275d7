/*
 * Passes the given Unsafe and a fixed byte 0 to UnsafeAccessorBase.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends UnsafeAccessorBase {
    public UnsafeAccessor(Unsafe unsafe) {
        super(unsafe, (byte) 0);
    }
}
