/*
 * Comparable key holding two booleans: hasFlag, set from the low bit of format.e, and order,
 * derived from i. compareTo compares order first, then hasFlag.
 */
package unnamed;

public final class SortKey implements Comparable {

    public final boolean hasFlag;
    public final boolean order;

    public SortKey(b65 format, int i) {
        hasFlag = (format.e & 1) != 0;
        order = h01.n(i, false);
    }

    @Override
    public final int compareTo(Object obj) {
        SortKey sortKey = (SortKey) obj;
        return kn2.a.c(order, sortKey.order)
                .c(hasFlag, sortKey.hasFlag).e();
    }
}
