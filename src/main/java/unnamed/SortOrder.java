/*
 * Comparator base whose reversedOrder wraps this instance in a new lub object on every call.
 */
package unnamed;

import java.util.Comparator;

public abstract class SortOrder implements Comparator {
    public SortOrder() {}

    public SortOrder reversedOrder() {
        return new lub(this);
    }

    public SortOrder(int i) {}
}
