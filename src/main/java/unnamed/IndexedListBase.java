/*
 * Abstract immutable collection that sends index search and iteration to the list returned by
 * backingList(); subclasses supply get(int).
 */
package unnamed;

import java.util.Iterator;

public abstract class IndexedListBase
        extends ImmutableCollectionBase {
    public abstract Object get(int i);

    @Override
    public final int indexOf(int offset, Object[] array) {
        return backingList().indexOf(offset, array);
    }

    @Override
    public final IndexedIterator listIteratorStart() {
        // Iteration always starts at position 0 of the backing list.
        return backingList().listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return listIteratorStart();
    }

    @Override
    public final EmptyOptions asEntryList() {
        // The entry view wraps this collection, not the backing list.
        return new EntryListView(this);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
