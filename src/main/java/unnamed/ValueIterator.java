package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class ValueIterator implements Iterator {

    public final Iterator delegate;

    public ValueIterator(Iterator delegate) {
        // Throws NullPointerException if delegate is null.
        delegate.getClass();
        this.delegate = delegate;
    }

    // Turns each map entry from the delegate into its value; subclasses may map differently
    public Object mapValue(Object entry) {
        return ((Map.Entry) entry).getValue();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return mapValue(this.delegate.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal goes to the delegate, so the entry leaves the backing collection.
        this.delegate.remove();
    }
}
