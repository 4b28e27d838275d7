package unnamed;

import java.util.Iterator;

/**
 * Iterable whose iterator method always returns the shared Logs.EMPTY_ITERATOR.
 */
public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return Logs.EMPTY_ITERATOR;
    }
}
