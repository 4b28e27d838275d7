/*
 * Keeps a growable list of objects in a backing array: the first size slots hold the elements, and
 * the array length is the capacity. Adds shift the tail right or copy into a larger array sized by
 * n8g.h, removes shift the tail left, and each change increments modCount. Each of the four
 * mutators calls a() first, and indexed reads and writes go through checkIndex. equals and
 * hashCode compare and hash the elements one by one in list order.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends yvh implements RandomAccess, Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Shared zero-size list over EMPTY_ARRAY, built with isMutable false.
     */
    public static final ObjectArrayList EMPTY_LIST;
    public Object[] array;
    /**
     * Count of live elements; slots from size up to array.length are spare capacity.
     */
    public int size;

    static {
        EMPTY_LIST = new ObjectArrayList(ObjectArrayList.EMPTY_ARRAY, 0, false);
    }

    public ObjectArrayList(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int position, Object obj) {
        this.a();
        // position may equal size, which appends at the end. Example: size 3, capacity 5, position
        // 1: elements 1..2 move to 2..3, slot 1 gets obj, and size becomes 4.
        if (position >= 0 && position <= this.size) {
            Object[] elementData = this.array;
            int capacity = elementData.length;
            int size = this.size;
            if (size < capacity) {
                System.arraycopy(elementData, position, elementData, position + 1, size - position);
            } else {
                // The array is full, so the head and tail are copied into a new array around a
                // one-slot gap at position, and the element is then written once into that gap.
                Object[] objArr = new Object[n8g.h(capacity, 3, 2, 1, 10)];
                System.arraycopy(this.array, 0, objArr, 0, position);
                System.arraycopy(this.array, position, objArr, position + 1, this.size - position);
                this.array = objArr;
                elementData = objArr;
            }

            elementData[position] = obj;
            this.size += 1;
            this.modCount += 1;
            return;
        }
        g42.g(bvg.b(this.size, position, (byte) 13, "Index:", ", Size:"));
    }

    public final void checkIndex(int index) {
        if (index >= 0 && index < this.size) {
            return;
        }
        g42.g(bvg.b(this.size, index, (byte) 13, "Index:", ", Size:"));
    }

    @Override
    public final boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (!(that instanceof List)) {
            return false;
        }
        // Lists without RandomAccess use yvh's comparison instead of indexed get calls.
        if (!(that instanceof RandomAccess)) {
            return super.equals(that);
        }
        List list = (List) that;
        int size = this.size;
        if (size != list.size()) {
            return false;
        }
        int i = 0;
        // Another ObjectArrayList is read straight from its array, skipping get and its range
        // check.
        if (that instanceof ObjectArrayList) {
            while (i < size) {
                if (!this.array[i].equals(((ObjectArrayList) that).array[i])) {
                    return false;
                }
                ++i;
            }
            return true;
        }
        while (i < size) {
            if (!this.array[i].equals(list.get(i))) {
                return false;
            }
            ++i;
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        this.checkIndex(index);
        return this.array[index];
    }

    @Override
    public final int hashCode() {
        int size = this.size;
        int h = 1;
        int i;
        for (i = 0; i < size; ++i) {
            // Same 31-based fold as List.hashCode; for example, one element hashing to 5 gives 31
            // * 1 + 5 = 36.
            h = h * 0x1F + this.array[i].hashCode();
        }
        return h;
    }

    @Override
    public final Object remove(int position) {
        this.a();
        this.checkIndex(position);
        Object[] array = this.array;
        Object removed = array[position];
        int size = this.size;
        // Removing the last element needs no shift. Example: size 4, position 1 moves the 2
        // elements at 2..3 down to 1..2.
        if (position < size - 1) {
            System.arraycopy(array, position + 1, array, position, size - position - 1);
        }
        --this.size;
        ++this.modCount;
        return removed;
    }

    @Override
    public final Object set(int position, Object item) {
        this.a();
        this.checkIndex(position);
        Object[] array = this.array;
        Object previous = array[position];
        array[position] = item;
        ++this.modCount;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final w8g zzg(int requestedLength) {
        // The copy keeps size but gets an array of requestedLength and is mutable; for example,
        // size 3 and length 10 give capacity 10. A length of 0 is reached only when size is 0, and
        // then EMPTY_ARRAY is reused.
        if (requestedLength >= this.size) {
            return new ObjectArrayList((requestedLength == 0 ? ObjectArrayList.EMPTY_ARRAY : Arrays.copyOf(
                this.array,
                requestedLength)), this.size, true);
        }
        c67.u();
        return null;
    }

    @Override
    public final boolean add(Object object) {
        this.a();
        int size = this.size;
        Object[] objArr = this.array;
        // Grows only when every slot is used; otherwise the new element goes into the first spare
        // slot, at index size.
        if (size == objArr.length) {
            objArr = Arrays.copyOf(objArr, n8g.h(objArr.length, 3, 2, 1, 10));
            this.array = objArr;
        }
        int index = this.size++;
        objArr[index] = object;
        ++this.modCount;
        return true;
    }
}
