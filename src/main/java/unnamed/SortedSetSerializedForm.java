/*
 * A serialization proxy that holds a comparator and the set's elements. readResolve rebuilds the
 * sorted set through a builder, so the elements are ordered again by the saved comparator.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class SortedSetSerializedForm implements Serializable
{
    public final Comparator comparator;
    public final Object[] elements;

    public SortedSetSerializedForm(final Comparator comparator, final Object[] elements) {
        this.comparator = comparator;
        this.elements = elements;
    }

    /**
     * Java serialization calls this after reading and uses the returned set in place of this
     * proxy.
     */
    public Object readResolve() {
        final SortedSetBuilder sortedSetBuilder = new SortedSetBuilder(this.comparator);
        sortedSetBuilder.addAll(this.elements);
        return sortedSetBuilder.build();
    }
}
