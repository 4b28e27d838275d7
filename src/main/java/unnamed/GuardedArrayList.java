/*
 * Implements a random-access list over a plain Object array whose writes can be switched off with
 * the mutable flag. Every mutating method calls ensureMutable first, while get and size never
 * check the flag, so a locked list stays readable. Insertion, growth and removal shift elements
 * inside the elements array and keep size as the count of live slots. Each structural change bumps
 * modCount so that AbstractList iterators notice it. copyWithCapacity gives callers a writable
 * copy, including a copy of the shared empty instance.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class GuardedArrayList extends AbstractList implements RandomAccess, GuardedList {
    /**
     * Shared, zero-length and not mutable, so every mutator called on it reaches
     * FilterContext.failImmutable; copyWithCapacity returns a writable list instead.
     */
    public static final GuardedArrayList EMPTY_LIST = new GuardedArrayList(new Object[0], 0, false);
    /**
     * Public and not final, so the guard can be changed after construction. Only ensureMutable
     * reads it.
     */
    public boolean mutable;
    public Object[] elements;
    /**
     * Count of live elements; slots from size to elements.length - 1 are spare capacity.
     */
    public int size;

    public GuardedArrayList(Object[] elements, int size, boolean mutable) {
        this.mutable = mutable;
        this.elements = elements;
        this.size = size;
    }

    /**
     * Valid positions run from 0 to size - 1. Spare capacity beyond size cannot be addressed.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            StringBuilder builder = CollectionsStringsKt.builderWith("Index:", i, ", Size:");
            Preconditions.failIndex(this.size, builder);
        }
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // Insertion also accepts i == size, which appends at the end.
        if (i < 0 || i > this.size) {
            StringBuilder builder = CollectionsStringsKt.builderWith("Index:", i, ", Size:");
            Preconditions.failIndex(this.size, builder);
            return;
        }
        Object[] array = this.elements;
        // With spare room, the tail from i onward moves one slot to the right within the same
        // array.
        if (this.size < array.length) {
            System.arraycopy(array, i, array, i + 1, this.size - i);
        } else {
            // When the array is full, the new capacity is size * 3 / 2 + 1, so 4 becomes 7 and 0
            // becomes 1. The two halves are copied around the gap at i, so the tail moves only
            // once.
            Object[] grown = new Object[(((this.size * 3) / 2) + 1)];
            System.arraycopy(this.elements, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
            this.elements = grown;
        }
        this.elements[i] = obj;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            FilterContext.failImmutable();
        }
    }

    /**
     * Returns a mutable copy whatever this list's own flag is. A capacity below size is refused,
     * and Arrays.copyOf fills the extra slots with null.
     */
    public final GuardedArrayList copyWithCapacity(int i) {
        if (i < this.size) {
            FilterContext.failCapacity();
            return null;
        }
        return new GuardedArrayList(Arrays.copyOf(this.elements, i), this.size, true);
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Random-access lists are compared index by index using each element's equals. Any other
        // List falls back to AbstractList's iterator-based comparison.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final int hashCode() {
        int size = size();
        // Follows the List.hashCode rule: start at 1 and fold in 31 * h + element hash, so [a]
        // gives 31 + a.hashCode().
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object obj = this.elements[i];
        // Removing the last element needs no shift. Otherwise the size - i - 1 elements after i
        // move one slot to the left.
        if (i < this.size - 1) {
            System.arraycopy(this.elements, i + 1, this.elements, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object previous = this.elements[i];
        this.elements[i] = obj;
        // Replacing a value also counts as a modification here, so an open iterator treats it as a
        // concurrent change.
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        return super.addAll(i, collection);
    }

    @Override
    public final boolean remove(Object obj) {
        ensureMutable();
        // Only the first equal element, found with indexOf, is removed, and the removal goes
        // through remove(int).
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            return false;
        }
        remove(indexOf);
        return true;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        Object[] array = this.elements;
        // Appending to a full array grows it by the same size * 3 / 2 + 1 rule that insertion
        // uses.
        if (this.size == array.length) {
            array = Arrays.copyOf(this.elements, (((this.size * 3) / 2) + 1));
            this.elements = array;
        }
        Object[] target = array;
        int i = this.size;
        this.size = i + 1;
        target[i] = obj;
        this.modCount++;
        return true;
    }
}
