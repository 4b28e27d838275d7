/*
 * Holds three long constants fixed once in the static initializer.
 */
package unnamed;

public abstract class LongConstants {
    public static final long hashSeed;
    public static final long lowMask;
    public static final long packedMask;

    static {
        ClockHolder clockHolder = UnsignedLong.clockHolder;
        hashSeed = -1151795604700004353L;
        lowMask = -1125899873288193L;
        // Math.min(0, 1023) is 0, so the shifted part adds nothing and packedMask has just its low
        // 50 bits set.
        packedMask = (((long) Math.min(0, 1023)) << 50) | 0x3ffffffffffffL;
    }
}
