/*
 * Array-backed List whose elements live in elements[0, size), with spare capacity after size. The
 * mutable flag, fixed per instance, gates every change: ensureMutable runs first in each mutator,
 * and the bulk operations inherited from AbstractList reach the indexed add and remove here. Every
 * change bumps modCount so that AbstractList iterators can detect it. EMPTY is a shared read-only
 * empty list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

@SuppressWarnings("NullAway")
public final class MutableObjectList extends AbstractList implements RandomAccess, qt6 {

    public boolean mutable;

    public Object[] elements;

    public int size;

    public static final MutableObjectList EMPTY = new MutableObjectList(new Object[0], 0, false);

    public MutableObjectList(Object[] array, int size, boolean mutable) {
        this.mutable = mutable;
        this.elements = array;
        this.size = size;
    }

    /**
     * Checks against size rather than elements.length, because the slots past size are spare
     * capacity.
     */
    public void checkIndex(int i) {
        if (i < 0 || i >= size) {
            StringBuilder builder = cf7.q("Index:", i, ", Size:");
            hte.f(size, builder);
        }
    }

    public void ensureMutable() {
        if (!mutable) {
            ComposeUiUtils.throwUnsupportedDefault();
        }
    }

    public void add(int i, Object element) {
        ensureMutable();
        // Insertion accepts i == size, which appends at the end.
        if (i < 0 || i > size) {
            StringBuilder builder = cf7.q("Index:", i, ", Size:");
            hte.f(size, builder);
            return;
        }
        // With room left, the tail [i, size) shifts right by one in place; when the array is full,
        // a larger array is filled around the gap. Example: with size 2 in a length-2 array,
        // inserting at 1 makes a length-4 array. Element 0 stays put, element 1 moves to slot 2,
        // and the new element goes into slot 1.
        if (size < elements.length) {
            System.arraycopy(elements, i, elements, i + 1, size - i);
        } else {
            // Growth is 3 * size / 2 + 1, so an empty array grows to length 1 and size 4 grows to
            // 7.
            Object[] copy = new Object[3 * size / 2 + 1];
            System.arraycopy(elements, 0, copy, 0, i);
            System.arraycopy(elements, i, copy, i + 1, size - i);
            elements = copy;
        }
        elements[i] = element;
        size++;
        modCount++;
    }

    public boolean add(Object E) {
        ensureMutable();
        if (size == elements.length) {
            Object[] array = elements;
            elements = Arrays.copyOf(array, 3 * size / 2 + 1);
        }
        elements[size++] = E;
        modCount++;
        return true;
    }

    public boolean addAll(Collection c) {
        // Checked before delegating, so a read-only list fails before any element is taken from c.
        ensureMutable();
        return super.addAll(c);
    }

    public boolean addAll(int index, Collection c) {
        ensureMutable();
        return super.addAll(index, c);
    }

    public MutableObjectList copyWithCapacity(int capacity2) {
        // The new capacity must hold every current element. The copy is always mutable, even when
        // this list is not, and has capacity2 - size spare slots.
        if (capacity2 < this.size) {
            ComposeUiUtils.throwIllegalArgumentDefault();
            return null;
        }
        Object[] elements = Arrays.copyOf(this.elements, capacity2);
        return new MutableObjectList(elements, size, true);
    }

    public void clear() {
        ensureMutable();
        super.clear();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // RandomAccess lists are compared index by index, using equals on this list's elements;
        // other lists fall back to AbstractList's iterator comparison.
        if (!(o instanceof List)) {
            return false;
        } else if (!(o instanceof RandomAccess)) {
            return super.equals(o);
        } else {
            List other = (List) o;
            int size = this.size;
            if (size != other.size()) {
                return false;
            }
            for (int i = 0; i < size; ++i) {
                if (!this.get(i).equals(other.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    public Object get(int i) {
        checkIndex(i);
        return elements[i];
    }

    public int hashCode() {
        int size = this.size();
        int result = 1;
        for (int i = 0; i < size; ++i) {
            // Uses the same formula as the List contract: one element with hash 97 gives 31 * 1 +
            // 97 = 128.
            result = 31 * result + this.get(i).hashCode();
        }
        return result;
    }

    public Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object item = elements[i];
        // Removing the last element needs no shift; otherwise the tail after i moves left by one.
        if (i < size - 1) {
            System.arraycopy(elements, i + 1, elements, i, size - i - 1);
        }
        size--;
        modCount++;
        return item;
    }

    public boolean remove(Object element) {
        ensureMutable();
        int i = indexOf(element);
        if (i == -1) {
            return false;
        } else {
            remove(i);
            return true;
        }
    }

    public boolean removeAll(Collection elements) {
        ensureMutable();
        return super.removeAll(elements);
    }

    public boolean retainAll(Collection elements) {
        ensureMutable();
        return super.retainAll(elements);
    }

    /**
     * set also bumps modCount, even though size does not change.
     */
    public Object set(int i, Object element) {
        ensureMutable();
        checkIndex(i);
        Object previous = elements[i];
        elements[i] = element;
        this.modCount++;
        return previous;
    }

    public int size() {
        return size;
    }
}
