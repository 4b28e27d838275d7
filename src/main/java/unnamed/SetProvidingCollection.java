/*
 * A Collection that can also hand out its elements as a Set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface SetProvidingCollection<E> extends Collection<E> {
    Set<E> asSet();
}
