/*
 * Unsafe-backed access to raw memory at an object and offset. Floats and doubles are stored and
 * loaded as their int or long bit patterns, and booleans go through helpers specific to byte
 * order.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase
{
    @Override
    public final double getDouble(final Object o, final long n) {
        // Reinterprets the eight bytes as an IEEE 754 double with no numeric conversion; for
        // example, bits 0x3FF0000000000000 give 1.0.
        return Double.longBitsToDouble(this.unsafe.getLong(o, n));
    }
    
    @Override
    public final float getFloat(final Object o, final long n) {
        return Float.intBitsToFloat(this.unsafe.getInt(o, n));
    }
    
    @Override
    public final void putBoolean(final Object o, final long n, final boolean b) {
        // The boolean writer is chosen by the platform byte order recorded in
        // UnsafeSupport.bigEndian.
        if (UnsafeSupport.bigEndian) {
            UnsafeSupport.putBooleanBigEndian(o, n, b);
            return;
        }
        UnsafeSupport.putBooleanLittleEndian(o, n, b);
    }
    
    @Override
    public final void putFloat(final Object o, final long n, final float n2) {
        this.unsafe.putInt(o, n, Float.floatToIntBits(n2));
    }
    
    public UnsafeMemoryAccessor(final Unsafe unsafe) {
        super(unsafe, (byte)4);
    }
}
