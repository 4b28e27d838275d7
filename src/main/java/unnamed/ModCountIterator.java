/*
 * Wraps an iterator over a ModCountMap and fails fast when the map's backing store changes outside
 * it. It reads one element ahead, so hasNext only checks the prefetched value. Each next or remove
 * first compares the current modCount from ModCountSource.current(owner.backing) with the count it
 * recorded, and calls Assertions.fail() on a mismatch.
 */
package unnamed;

import java.util.Iterator;

public final class ModCountIterator implements Iterator, ModCountMarker {
    public final ModCountMap owner;
    public final Iterator delegate;
    public int expectedModCount;
    public Object lastReturned;
    public Object nextValue;

    public ModCountIterator(ModCountMap owner, Iterator delegate) {
        this.owner = owner;
        this.delegate = delegate;
        this.expectedModCount = ((ModCountHolder) ModCountSource.current(owner.backing)).modCount;
        // nextValue is still null at this point, so lastReturned starts null and calling remove
        // before next fails.
        this.lastReturned = this.nextValue;
        this.nextValue = delegate.hasNext() ? delegate.next() : null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // A null element cannot be told apart from the end, so iteration stops at the first null
        // the delegate returns.
        return this.nextValue != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (((ModCountHolder) ModCountSource.current(this.owner.backing)).modCount != this.expectedModCount) {
            Assertions.fail();
            return null;
        }
        this.lastReturned = this.nextValue;
        Iterator it = this.delegate;
        this.nextValue = it.hasNext() ? it.next() : null;
        Object obj = this.lastReturned;
        if (obj != null) {
            return obj;
        }
        Preconditions.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        ModCountMap modCountMap = this.owner;
        if (((ModCountHolder) ModCountSource.current(modCountMap.backing)).modCount != this.expectedModCount) {
            Assertions.fail();
            return;
        }
        Object obj = this.lastReturned;
        if (obj == null) {
            Preconditions.throwNoSuchElement();
            return;
        }
        modCountMap.remove(obj);
        // Clearing lastReturned makes a second remove without an intervening next fail.
        this.lastReturned = null;
        ModCountHolder modCountHolder = (ModCountHolder) ModCountSource.current(modCountMap.backing);
        // The count is re-read after this iterator's own removal, so that change is not later
        // treated as an outside modification.
        this.expectedModCount = modCountHolder.modCount;
    }
}
