/*
 * Reverse-order view over a backing list. Every read, write and iterator goes straight to the
 * delegate, so changes made through either list show in both and no elements are copied.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// A view that shows the backing list in reverse order; index i maps to size - 1 - i.
public class ReversedList extends AbstractList {
    public final List delegate;

    public ReversedList(List delegate) {
        // Throws NullPointerException at construction when the list is null.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final void add(int index, Object element) {
        int size = this.delegate.size();
        PaymentUiHelpers.checkPositionIndex(index, size);
        // Insert positions run from 0 to size, so the mirror is size - index rather than size - 1
        // - index: with 3 elements, index 0 inserts at delegate position 3, the end, which reads
        // first here.
        this.delegate.add(size - index, element);
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final Object get(int index) {
        int size = this.delegate.size();
        PaymentUiHelpers.checkElementIndex(index, size);
        return this.delegate.get((size - 1) - index);
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        int size = this.delegate.size();
        PaymentUiHelpers.checkPositionIndex(index, size);
        // Places the delegate iterator at size - index, the mirror of a cursor position: cursor 0
        // here sits after the delegate's last element.
        return new ListIteratorWrapper(this, this.delegate.listIterator(size - index), (byte) 1);
    }

    @Override
    public final Object remove(int index) {
        int size = this.delegate.size();
        PaymentUiHelpers.checkElementIndex(index, size);
        return this.delegate.remove((size - 1) - index);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // Range removal goes through the reversed subList, so it uses the same index mirroring as
        // every other operation.
        subList(fromIndex, toIndex).clear();
    }

    @Override
    public final Object set(int index, Object element) {
        int size = this.delegate.size();
        PaymentUiHelpers.checkElementIndex(index, size);
        return this.delegate.set((size - 1) - index, element);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        PaymentUiHelpers.checkPositionIndexes(fromIndex, toIndex, this.delegate.size());
        int size = this.delegate.size();
        PaymentUiHelpers.checkPositionIndex(toIndex, size);
        int size1 = this.delegate.size();
        PaymentUiHelpers.checkPositionIndex(fromIndex, size1);
        // Reversed range [from, to) maps to delegate range [size - to, size - from): with 5
        // elements, from 1 to 3 becomes delegate 2 to 4, which is then reversed again.
        return ListViews.reversed(this.delegate.subList(size - toIndex, size1 - fromIndex));
    }
}
