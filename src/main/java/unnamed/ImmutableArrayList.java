/*
 * Read-only list over the given array, kept without copying; a(i) indexes the array directly, and
 * EMPTY shares one zero-length instance.
 */
package unnamed;

public final class ImmutableArrayList extends h4 {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);
    public final Object[] elements;

    public ImmutableArrayList(Object[] objArr) {
        super(objArr.length, 0);
        this.elements = objArr;
    }

    @Override
    public final Object a(int i) {
        return this.elements[i];
    }
}
