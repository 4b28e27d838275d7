/*
 * Value object for indexing type 0: all instances are equal, the hash is Integer 0's hash (0), and
 * toString prints {indexingType: 0}.
 */
package unnamed;

public final class IndexingTypeNone extends DiscountCalculator {
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof IndexingTypeNone;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.valueOf(0).hashCode();
    }

    @Override
    public final String toString() {
        return "{indexingType: 0}";
    }
}
