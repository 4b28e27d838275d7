/*
 * Immutable pair of an EntryKey and an int index, equal and hashed by both fields so it can serve
 * as a composite key in hash-based collections.
 */
package unnamed;

public final class ObjectIntPair {
    public final EntryKey key;
    public final int index;

    public ObjectIntPair(EntryKey key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ObjectIntPair) {
                ObjectIntPair obj2 = (ObjectIntPair) obj;
                return this.index == obj2.index && key.equals(obj2.key);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A key hash of 2 with index 5 gives 2*31+5 = 67; a null key throws here.
        return (this.key.hashCode() * 31) + this.index;
    }
}
