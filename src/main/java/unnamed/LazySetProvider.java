/*
 * Builds its set on the first get by calling get on every pending provider, then drops the
 * providers. Later calls return a read-only view of that same set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements ValueProvider4 {
    public volatile Set pendingProviders;
    public volatile Set instances;

    @Override
    public final Object get() {
        // Double-checked locking: the volatile instances field lets calls after the build skip the
        // lock, and the second check under the lock keeps two threads from both building.
        if (this.instances == null) {
            synchronized (this) {
                if (this.instances == null) {
                    Set filled = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        // pendingProviders must be set before the first get, because a null set
                        // fails here.
                        for (ValueProvider4 provider : (Set<ValueProvider4>) this.pendingProviders) {
                            filled.add(provider.get());
                        }
                        // Cleared only after the build, and instances is non-null from then on, so
                        // this field is never read again.
                        this.pendingProviders = null;
                    }
                    this.instances = filled;
                }
            }
        }
        return Collections.unmodifiableSet(this.instances);
    }
}
