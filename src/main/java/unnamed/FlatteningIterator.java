/*
 * Walks an outer collection lazily and yields every item of the iterator each element maps to,
 * skipping elements whose iterator is empty. hasNext and next share the state byte, so the search
 * for the next item runs once per item.
 */
package unnamed;

import java.util.Iterator;

public final class FlatteningIterator implements Iterator, m47 {
    // 0: not yet known whether another item exists.
    // 1: the current inner iterator has items.
    // 2: there are no more items.
    public byte state;
    public final Iterator outerIterator;
    public Iterator currentIterator;

    public final /* synthetic */ cy4 source;

    public FlatteningIterator(cy4 source) {
        this.source = source;
        this.outerIterator = source.a.iterator();
    }

    public final boolean findNext() {
        Iterator iterator = this.currentIterator;
        if (iterator != null && iterator.hasNext()) {
            this.state = 1;
            return true;
        }
        while (this.outerIterator.hasNext()) {
            // Each outer element goes through source.b and then source.c, whose result must be an
            // Iterator.
            Iterator it = (Iterator) source.c.invoke(source.b.invoke(this.outerIterator.next()));
            if (it.hasNext()) {
                this.currentIterator = it;
                this.state = 1;
                return true;
            }
        }
        // Once exhausted the state stays 2, so later hasNext calls return false without touching
        // the outer iterator.
        this.state = 2;
        this.currentIterator = null;
        return false;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        byte by = this.state;
        if (by == 1) {
            return true;
        }
        if (by == 2) {
            return false;
        }
        return findNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        byte by = this.state;
        if (by != 2) {
            // Without a prior hasNext, next searches by itself; if nothing is left it calls
            // tde.p() and returns null.
            if (by == 0 && !findNext()) {
                tde.p();
                return null;
            }
            // Back to 0 so the next call checks again whether the current inner iterator still has
            // items.
            this.state = 0;
            Iterator it = this.currentIterator;
            it.getClass();
            return it.next();
        }
        tde.p();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
