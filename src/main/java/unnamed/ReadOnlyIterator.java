/*
 * Iterator over a Scope that keeps a start index and a Predicate, and records the scope's
 * viewCount at creation as expectedCount. Removal is always rejected.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, CollectionMarker {
    public final int expectedCount;
    public final int initialIndex;
    public int index;
    public final Scope parentCollection;
    public final Predicate transformer;

    public ReadOnlyIterator(Scope parentCollection, int initialIndex, SourceInfo sourceInfo, Predicate transformer) {
        this.parentCollection = parentCollection;
        this.initialIndex = initialIndex;
        this.transformer = transformer;
        // Captured once here, so later changes to viewCount are not reflected in this field.
        this.expectedCount = parentCollection.viewCount;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }
}
