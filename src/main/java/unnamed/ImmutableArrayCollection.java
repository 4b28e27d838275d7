/*
 * Base for read-only collections: every mutating method throws UnsupportedOperationException.
 * Subclasses supply size, contains and iteration. toArray copies directly from internalArray when
 * a subclass returns one and the given array is too small; otherwise it sizes the target array and
 * fills it through copyInto, which walks newIterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableArrayCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Null means there is no backing array; a subclass that returns one must also override
     * internalOffset and internalLength, which throw here.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalOffset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public int internalLength() {
        throw new UnsupportedOperationException();
    }

    public boolean isPartial() {
        return true;
    }

    /**
     * Writes the elements in iteration order starting at index 0 and returns how many were
     * written; the array must have room for all of them.
     */
    public int copyInto(Object[] objArr) {
        Iterator iterator = newIterator();
        int i = 0;
        while (iterator.hasNext()) {
            objArr[i] = iterator.next();
            i++;
        }
        return i;
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        // IMMUTABLE | NONNULL | ORDERED
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        int iSize = size();
        int length = objArr.length;
        // The first copy, to length zero, keeps the array's runtime type but drops its contents;
        // the second copy grows it to the collection size, filled with nulls.
        if (length < iSize) {
            Object[] objArrInternalArray = internalArray();
            if (objArrInternalArray != null) {
                // Copies the backing array's slice into a new array of the same class as the one
                // passed in.
                return Arrays.copyOfRange(objArrInternalArray, internalOffset(), internalLength(), objArr.getClass());
            }
            if (length != 0) {
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, iSize);
        } else if (length > iSize) {
            // An array longer than the collection gets a null right after the last element, as the
            // Collection contract asks.
            objArr[iSize] = null;
        }
        copyInto(objArr);
        return objArr;
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    public abstract ReadOnlyIterator newIterator();

    @Override
    public abstract boolean contains(Object obj);

    public abstract ReadOnlyList newTypedIterator();
}
