/*
 * Wraps an Android SparseBooleanArray mapping int keys to flags, and adds an any-of lookup and
 * positional key access. Equality and hashing come from the array itself.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class BooleanIndexSet {
    public final SparseBooleanArray flags;

    public BooleanIndexSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    /**
     * Stops at the first key whose flag is true. Keys missing from the array read as false, so an
     * empty argument list returns false.
     */
    public final boolean containsAny(int... keys) {
        for (int key : keys) {
            if(this.flags.get(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Position is an index into the array's keys in ascending order, not a key itself, so position
     * 0 gives the smallest stored key.
     */
    public final int getKey(int position) {
        SparseBooleanArray array = this.flags;
        SharedHelpers.checkElementIndex(position, array.size());
        return array.keyAt(position);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if(!(other instanceof BooleanIndexSet)) {
            return false;
        }

        BooleanIndexSet that = (BooleanIndexSet) other;
        return this.flags.equals(that.flags);
    }

    @Override
    public final int hashCode() {
        return this.flags.hashCode();
    }
}
