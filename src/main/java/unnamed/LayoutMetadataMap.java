/*
 * Merges two metadata layouts into one ordered view of keys and values, folding repeated keys
 * together. The constructor walks the combined index range once while tracking the union of key
 * masks. Only a key whose mask adds no new bits is checked against earlier slots. An equal match
 * either replaces that slot's index or, for a deferred key, adds a flag bit to it. visit then
 * reports each slot to a MetadataVisitor, either as a value read from the right layout and cast by
 * the key's type, or as a DeferredValue carrying the packed slot.
 */
package unnamed;

import java.util.Set;

public final class LayoutMetadataMap extends MetadataMap {

    public final MetadataLayout beginLayout;
    public final MetadataLayout endLayout;
    public final int[] slots;
    public final int count;

    public LayoutMetadataMap(MetadataLayout beginLayout, MetadataLayout endLayout) {
        this.beginLayout = beginLayout;
        this.endLayout = endLayout;
        // The cap is 28 because the low five bits of a slot hold an index and a deferred duplicate
        // at index i2 sets bit i2 + 4, so the largest index, 27, lands on bit 31, the top bit of
        // an int.
        int q = beginLayout.size() + endLayout.size();
        if (!(q <= 28)) {
            ErrorHelper.throwIllegalArgumentMessage("metadata size too large");
            // The throw ends this branch even if the helper were to return.
            throw null;
        }
        this.slots = new int[q];
        long longValue = 0;
        int i = 0;
        for (int i2 = 0; i2 < q; i2++) {
            MetadataKey entryAt = entryAt(i2);
            long j = entryAt.mask;
            long longValue2 = j | longValue;
            boolean merged = false;
            // A key whose mask bits are already covered may share the slot of an equal earlier key.
            if (longValue2 == longValue) {
                int[] indices = this.slots;
                int i3 = 0;
                while (true) {
                    if (i3 < i) {
                        MetadataKey entryAt2 = entryAt(indices[i3] & 31);
                        if (entryAt.equals(entryAt2)) {
                            break;
                        }
                        i3++;
                    } else {
                        i3 = -1;
                        break;
                    }
                }
                if (i3 != -1) {
                    // A merge needs an equal earlier key, so i2 is at least 1 and the flag bit is
                    // at least bit 5, clear of the index read with & 31. For example, equal
                    // deferred keys at 2 and 5 leave the value 2 | (1 << 9), while a non-deferred
                    // duplicate simply moves the slot to the later index.
                    indices[i3] = entryAt.deferred ? indices[i3] | (1 << (i2 + 4)) : i2;
                    merged = true;
                }
            }
            if (!merged) {
                this.slots[i] = i2;
                i++;
            }
            longValue = longValue2;
        }
        this.count = i;
    }

    @Override
    public final void visit(MetadataVisitor visitor, VisitContext frame) {
        for (int i = 0; i < this.count; i++) {
            int i2 = this.slots[i];
            MetadataKey entryAt = entryAt(i2 & 31);
            if (!entryAt.deferred) {
                MetadataLayout beginLayout = this.beginLayout;
                int q = beginLayout.size();
                if (i2 >= q) {
                    beginLayout = this.endLayout;
                    i2 -= q;
                }
                Object u = beginLayout.valueAt(i2);
                visitor.visitValue(entryAt, entryAt.type.cast(u), frame);
            } else {
                // The whole packed slot, flag bits included, goes to DeferredValue, not just the
                // index.
                visitor.visitDeferred(entryAt, new DeferredValue(this, entryAt, i2), frame);
            }
        }
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Set entrySet() {
        EntrySetView view = new EntrySetView(this, (byte) 4);
        return view;
    }

    public final MetadataKey entryAt(int index) {
        MetadataLayout layout = this.beginLayout;
        int q = layout.size();
        // Indices past the begin layout are rebased: with a begin size of 3, index 4 reads
        // endLayout key 1.
        if (index >= q) {
            MetadataKey s = this.endLayout.keyAt(index - q);
            return s;
        }
        MetadataKey s2 = layout.keyAt(index);
        return s2;
    }
}
