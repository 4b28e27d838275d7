/*
 * String-keyed store that lists its keys and stores a list under a key.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface KeyedListStore {
    Set keys();

    void putEntries(String str, List list);
}
