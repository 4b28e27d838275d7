/*
 * Immutable snapshot that pairs an index and a timestamp with items converted through
 * EmptyOptions.l. Equality and hash code cover all three fields.
 */
package unnamed;

import java.util.List;

public final class ItemSnapshot {
    public final EmptyOptions items;
    public final int index;
    public final long timestamp;

    public ItemSnapshot(int i, long j, List list) {
        this.items = EmptyOptions.l(list);
        this.index = i;
        this.timestamp = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemSnapshot)) {
            return false;
        }
        ItemSnapshot itemSnapshot = (ItemSnapshot) obj;
        if (this.items.equals(itemSnapshot.items) && this.index == itemSnapshot.index && this.timestamp == itemSnapshot.timestamp) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with a multiplier of 31. The result is the items hash times 961,
        // plus the index times 31, plus the timestamp's hash.
        return Long.hashCode(this.timestamp) + ((this.index + (this.items.hashCode() * 31)) * 31);
    }
}
