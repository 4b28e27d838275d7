/*
 * Wraps a source iterator in one of three read-only modes, chosen by which constructor is used.
 * All three modes share the count field: it holds the items still to skip, the next index, or the
 * items still allowed.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

/**
 * Read-only iterator that skips the first items (kind 0), pairs items with
 * their index (kind 1) or yields at most a fixed number of items (kind 2).
 */
public final class ReadOnlyIterator2 implements Iterator, IteratorMarker {
    public final byte kind;
    public int count;
    public final Iterator iterator;

    public ReadOnlyIterator2(DroppingSequence sequence) {
        this.kind = 0;
        this.iterator = sequence.source.iterator();
        // Remaining items to skip, taken from the sequence.
        this.count = sequence.count;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                Iterator it = this.iterator;
                // Skipping is lazy and happens in both hasNext and next, so either may be called
                // first. For example, count 2 over a, b, c returns c from the first next. Once
                // count is 0, this loop does nothing.
                while (this.count > 0 && it.hasNext()) {
                    it.next();
                    this.count--;
                }
                return it.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                int i2 = this.count;
                Iterator it2 = this.iterator;
                return i2 > 0 && it2.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                Iterator it = this.iterator;
                while (this.count > 0 && it.hasNext()) {
                    it.next();
                    this.count--;
                }
                return it.next();
            case 1:
                // Index mode: count starts at the int default 0 and is post-incremented. A value
                // that wrapped negative past Integer.MAX_VALUE raises an index overflow before any
                // pair is built.
                int i2 = this.count;
                this.count = i2 + 1;
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                return new IndexedValue(i2, this.iterator.next());
            default:
                // Limit mode: once count reaches 0, next throws through tde.throwNoSuchElement()
                // even if the source has more items.
                if (this.count != 0) {
                    this.count--;
                    return this.iterator.next();
                } else {
                    tde.throwNoSuchElement();
                    return null;
                }
        }
    }

    @Override
    public final void remove() {
        // Every mode rejects removal, so the source is never changed through this iterator.
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ReadOnlyIterator2(LimitedSequence sequence) {
        this.kind = 2;
        // Limit mode always allows at most 4 items, whatever the sequence holds.
        this.count = 4;
        this.iterator = sequence.source.iterator();
    }

    public ReadOnlyIterator2(IndexingSource source) {
        this.kind = 1;
        this.iterator = ((ItemSequence) source.items).iterator();
    }
}
