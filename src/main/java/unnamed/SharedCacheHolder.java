/*
 * Holds a process-wide lock and an insertion-ordered cache shared by every instance, plus a pool
 * owned by each instance.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SharedCacheHolder {
    public static final Object LOCK = new Object();
    public static final LinkedHashMap CACHE = new LinkedHashMap();
    public final ResourcePool pool = new ResourcePool((byte) 15);
}
