/*
 * Holds a CountedSet as two parallel arrays, one of elements and one of counts, for Java
 * serialization. On deserialization, readResolve rebuilds a CountedSet from those arrays.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class MultisetSerialForm implements Serializable {
    public final Object[] values;
    public final int[] counts;

    public MultisetSerialForm(CountedSet multiset) {
        // Both arrays are sized from the entry set, so values[i] always pairs with counts[i].
        int size = multiset.entrySet().size();
        this.values = new Object[size];
        this.counts = new int[size];
        int i = 0;
        Iterator it = multiset.entrySet().iterator();
        while (it.hasNext()) {
            CountedEntry entry = (CountedEntry) it.next();
            this.values[i] = entry.element;
            this.counts[i] = entry.getCount();
            i++;
        }
    }

    // Rebuilds the set from the stored elements and their counts.
    public Object readResolve() {
        Object[] elements = this.values;
        int length = elements.length;
        CountMapBuilder builder = new CountMapBuilder();
        builder.ensureCapacity(length);
        for (int index = 0; index < elements.length; index++) {
            Object element = elements[index];
            int count = this.counts[index];
            // Zero counts are skipped, and builder.count adds to any count already stored, so a
            // repeated element with counts 2 and 3 ends up at 5.
            if (count != 0) {
                // A null element throws NullPointerException here, before it reaches the builder.
                element.getClass();
                builder.put(builder.count(element) + count, element);
            }
        }
        // When no element survives, for example because every count is 0, the shared EMPTY set is
        // returned.
        if (builder.size == 0) {
            int flags = CollectionConstants.FLAGS;
            return CountedSet.EMPTY;
        }
        return new CountedSet(builder);
    }
}
