package unnamed;

import java.util.List;
import java.util.ListIterator;

/** A {@link ListIterator} over a list that tracks its position by index. */
public final class IndexedListIterator implements ListIterator, CollectionMarker {
    public final List list;
    /**
     * Index of the element last returned by next(). -1 means the iterator is before the first
     * element.
     */
    public int cursor;
    /** Index of the element last returned by next() or previous(); remove and set act on it. */
    private int lastRet = -1;

    public IndexedListIterator(int index, List list) {
        this.list = list;
        // For example, index 0 gives cursor -1, so the first next() returns element 0.
        this.cursor = index - 1;
    }

    @Override // java.util.ListIterator
    public final void add(Object e) {
        int i = this.cursor + 1;
        this.cursor = i;
        this.list.add(i, e);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.list.size() - 1;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.cursor + 1;
        this.cursor = i;
        this.lastRet = i;
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor + 1;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        // Returns the element at cursor, then steps back, so a following next() returns the same
        // element.
        int i = this.cursor;
        this.cursor = i - 1;
        this.lastRet = i;
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // After next() the cursor steps back, so next() returns the element that shifted into the
        // freed index; after previous() it already sits before it.
        this.list.remove(this.lastRet);
        if (this.lastRet == this.cursor) {
            this.cursor--;
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object e) {
        this.list.set(this.lastRet, e);
    }
}
