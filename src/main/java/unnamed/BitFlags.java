/*
 * Gives a read-only bit view over a FlagSet, with equality based on that set.
 */
package unnamed;

public final class BitFlags {
    public final FlagSet bits;

    public BitFlags(FlagSet bits) {
        this.bits = bits;
    }

    public final boolean isSet(int index) {
        // Reads one bit from the set's values by index.
        return this.bits.values.get(index);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitFlags)) {
            return false;
        }
        BitFlags otherFlags = (BitFlags) other;
        // Equality goes through FlagSet.equals, while hashCode uses the values directly.
        return this.bits.equals(otherFlags.bits);
    }

    @Override
    public final int hashCode() {
        return this.bits.values.hashCode();
    }
}
