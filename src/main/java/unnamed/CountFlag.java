/*
 * Immutable value pairing an int count with a boolean flag; DEFAULT is (0, false), and equality
 * compares both fields.
 */
package unnamed;

public final class CountFlag {

    public static final CountFlag DEFAULT = new CountFlag(0, false);
    public final int count;
    public final boolean enabled;

    @Override
    public final boolean equals(Object other) {
        return this == other || other != null && CountFlag.class == other.getClass() && count == ((CountFlag)other).count && enabled == ((CountFlag)other).enabled;
    }

    @Override
    public final int hashCode() {
        // Shifts the count up one bit and puts the flag in the low bit, so (3, true) hashes to 7
        // and (3, false) to 6.
        return (count << 1) + (enabled ? 1 : 0);
    }

    public CountFlag(int count, boolean enabled) {
        super();
        this.count = count;
        this.enabled = enabled;
    }
}
