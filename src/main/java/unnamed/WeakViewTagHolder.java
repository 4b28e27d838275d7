/*
 * A shared weak-keyed map; an entry disappears once its key is garbage collected.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class WeakViewTagHolder {
    public static final WeakHashMap tagMap = new WeakHashMap();
}
