/*
 * Orders two objects by trying each comparator in turn and returning the first non-zero result. It
 * returns 0 only when every comparator ties. Equality and hashing work element by element over the
 * comparator array.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundComparator extends OrderingBase implements Serializable {
    public final Comparator[] comparators;

    public CompoundComparator(KeyComparator first, KeyComparator second) {
        super(0);
        this.comparators = new Comparator[]{first, second};
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = 0;
        while (true) {
            Comparator[] comparatorArr = this.comparators;
            // Example: if the first comparator returns 0 and the second returns -1, the result is
            // -1; when both return 0 the loop runs past the end and returns 0.
            if (i >= comparatorArr.length) {
                return 0;
            }
            int result = comparatorArr[i].compare(obj, obj2);
            if (result != 0) {
                return result;
            }
            i++;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CompoundComparator) {
            // Two compounds are equal only when they hold equal comparators in the same order.
            return Arrays.equals(this.comparators, ((CompoundComparator) obj).comparators);
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    public final String toString() {
        return StringUtils.concat(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
    }
}
