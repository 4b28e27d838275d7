/*
 * Holds an int of bit flags. When built with a flags value, toString shows those flags as a
 * four-character code.
 */
package unnamed;

public abstract class FourCcFlags {

    public final byte kind;
    public int flags;

    public FourCcFlags(int flags) {
        this.kind = 1;
        this.flags = flags;
    }

    /**
     * Reads the four bytes from high to low, one char each. For example, 0x66747970 gives "ftyp".
     */
    public static String toFourCc(int value) {
        return "" +
            (char)((value >> 24) & 0xFF) +
            (char)((value >> 16) & 0xFF) +
            (char)((value >> 8) & 0xFF) +
            (char)(value & 0xFF);
    }

    public void addFlags(int flags) {
        this.flags = flags | this.flags;
    }

    /**
     * True only when every bit in the argument is set, so hasFlags(0) is always true.
     */
    public boolean hasFlags(int flags) {
        return (this.flags & flags) == flags;
    }

    @Override
    public String toString() {
        // kind is 1 only through the flags constructor. The no-argument constructor falls back to
        // Object.toString.
        switch (this.kind) {
            case 1:
                return toFourCc(this.flags);
            default:
                return super.toString();
        }
    }

    public FourCcFlags() {
        this.kind = 0;
    }
}
