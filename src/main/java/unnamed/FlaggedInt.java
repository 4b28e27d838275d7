/*
 * Immutable int-and-boolean pair whose equals and hashCode compare both fields, so equal pairs
 * work as hash keys.
 */
package unnamed;

public final class FlaggedInt {

    public final int index;
    public final boolean enabled;

    public FlaggedInt(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other == null || FlaggedInt.class != other.getClass()) {
            return false;
        }

        FlaggedInt that = (FlaggedInt)other;
        if(this.index != that.index) {
            return false;
        }

        return this.enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        // Example: index 2 with enabled true gives 2*31+1 = 63; with false it gives 62.
        return this.index * 0x1F + (this.enabled ? 1 : 0);
    }
}
