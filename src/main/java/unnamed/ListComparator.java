/*
 * Compares two ArrayLists and reports the outcome as a boolean.
 */
package unnamed;

import java.util.ArrayList;

public interface ListComparator {
    boolean compareLists(ArrayList lhs, ArrayList rhs);
}
