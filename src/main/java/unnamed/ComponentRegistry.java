/*
 * Groups a Context and three ConfigStore2 stores with a listener list, a lock object and two
 * volatile fields so other threads can read them. The state field starts at 0 and entry starts
 * null.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ComponentRegistry {
    /**
     * Copy-on-write, so the listeners can be iterated while others are added or removed without
     * holding lock.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    public volatile int state = 0;
    public volatile RegistryEntry entry = null;
    public final Context context;
    public final ConfigStore2 primaryStore;
    public final ConfigStore2 secondaryStore;
    public final ConfigStore2 tertiaryStore;

    public ComponentRegistry(Context context, ConfigStore2 primaryStore, ConfigStore2 secondaryStore, ConfigStore2 tertiaryStore) {
        this.context = context;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.tertiaryStore = tertiaryStore;
    }
}
