/*
 * Set view over one slice of a SortedTable's entries, with the slice bounds taken from
 * table.offsets. contains binary-searches only the slice, so each slice must be sorted by the
 * comparator chosen for it.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class RangeSet extends AbstractSet {
    public final SortedTable table;
    public final int offset;

    public RangeSet(SortedTable table, int offset) {
        this.table = table;
        this.offset = offset;
    }

    public final int start() {
        int i = this.offset;
        // Offset -1 marks the first slice, which runs from 0 up to offsets[0]. With offsets [5, 9]
        // and offset 0, the slice is entries 5 to 8, size 4.
        return i == -1 ? 0 : this.table.offsets[i];
    }

    public final int end() {
        return this.table.offsets[this.offset + 1];
    }

    @Override // java.util.AbstractSet, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        int start = start();
        int end = end();
        // The -1 slice is searched in key order, and every other slice in value order.
        EntryComparator comparator = this.offset == -1 ? SortedTable.KEY_ORDER : ColumnOrdering.VALUE_ORDER;
        return Arrays.binarySearch(this.table.entries, start, end, obj, comparator) >= 0;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        return new IndexedIterator(this, (byte) 1);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        return end() - start();
    }
}
