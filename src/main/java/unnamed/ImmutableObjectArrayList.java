/*
 * An immutable list over an Object array, with a shared empty instance. The constructor stores the
 * array as given without copying it, and every read goes straight to that array.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArrayList extends ImmutableListBase {
    public static final ImmutableObjectArrayList EMPTY = new ImmutableObjectArrayList(new Object[0]);
    public final transient Object[] elements;

    public ImmutableObjectArrayList(Object[] elements) {
        super((byte) 0);
        this.elements = elements;
    }

    @Override
    public final Object get(int index) {
        // Rejects any index outside 0 to length−1 before reading. A null element then fails at
        // requireNonNull.
        IndexChecks.checkElementIndex(index, this.elements.length);
        Object element = this.elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    // The size is the length of the backing array.
    @Override
    public final int size() {
        return this.elements.length;
    }

    @Override
    public final int copyInto(Object[] dst) {
        // Copies all elements to the start of dst, which must hold at least size() slots, and
        // returns how many were written.
        System.arraycopy(this.elements, 0, dst, 0, this.elements.length);
        return this.elements.length;
    }
}
