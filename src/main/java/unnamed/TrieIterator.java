/*
 * Iterator over selected slots of a node, with two node kinds sharing one stepping scheme. index
 * is the current slot and mask the bitmap of later slots. Each next reads the slot from the node's
 * primary store, or from overflow once past the primary count, casts it to the key's class and
 * moves to the next marked slot. Iteration ends when index goes negative, and removal is
 * unsupported.
 */
package unnamed;

import java.util.Iterator;

public final class TrieIterator implements Iterator {
    public final byte kind;
    public final Object owner;
    public final Object key;

    /**
     * Current slot; it is set to -1 after the last element, which is what hasNext checks.
     */
    public int index;
    /**
     * Bit k set means slot index+k+1 is still to be visited; the mask shifts right as slots are
     * consumed.
     */
    public int mask;

    // The low five bits give the first index; the remaining bits mark the following ones
    public TrieIterator(PersistentNode node, ClassKey key, int hash) {
        this.kind = 0;
        this.owner = node;
        this.key = key;
        this.index = hash & 31;
        this.mask = hash >>> (this.index + 5);
    }

    public TrieIterator(EventNode node, ClassKey2 key, int hash) {
        this.kind = 1;
        this.owner = node;
        this.key = key;
        this.index = hash & 31;
        this.mask = hash >>> (this.index + 5);
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index >= 0;
            default:
                return this.index >= 0;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                PersistentNode node = (PersistentNode) this.owner;
                int i = this.index;
                MiscHelpers objects = node.primary;
                int size = objects.getCount();
                // Slots number the primary store first and then overflow: with 3 primary values,
                // slot 4 reads overflow position 1.
                Object obj = i >= size ? node.overflow.getValueAt(i - size) : objects.getValueAt(i);
                // Throws ClassCastException if the stored value is not an instance of the key's
                // class.
                Object value = ((ClassKey) this.key).clazz.cast(obj);
                if (this.mask != 0) {
                    // Jumps to the next set bit. With mask 0b101 at index 2, next returns slot 2
                    // and moves to 3 with mask 0b10, then returns slot 3 and moves to 5 with mask
                    // 0.
                    int step = Integer.numberOfTrailingZeros(this.mask) + 1;
                    this.mask >>>= step;
                    this.index += step;
                } else {
                    // No marked slots remain: the value just read is the last one, and hasNext now
                    // returns false.
                    this.index = -1;
                }
                return value;
            default:
                EventNode eventNode = (EventNode) this.owner;
                int position = this.index;
                EventLogger buffer = eventNode.primary;
                int bufferSize = buffer.getSize();
                Object item = position >= bufferSize ? eventNode.overflow.getItemAt(position - bufferSize) : buffer.getItemAt(position);
                Object event = ((ClassKey2) this.key).clazz.cast(item);
                if (this.mask != 0) {
                    int shift = Integer.numberOfTrailingZeros(this.mask) + 1;
                    this.mask >>>= shift;
                    this.index += shift;
                } else {
                    this.index = -1;
                }
                return event;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
