/*
 * Builds and caches one Backend per name, lazily. The first lookup for a name loads a factory
 * through ComponentLoader, creates the backend from the context and both clocks, and stores it.
 * Later lookups return the cached instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

public final class BackendRegistry {
    /**
     * Read and written only inside the synchronized block in get, guarded by this.
     */
    public final HashMap factories = new HashMap();
    public final ComponentLoader factoryProvider;
    public final ContextFactory creationContext;

    public BackendRegistry(Context context, ContextFactory creationContext) {
        this.factoryProvider = new ComponentLoader(context, (byte) 27, false);
        this.creationContext = creationContext;
    }

    public final Backend get(String name) {
        Backend backendFactory;
        synchronized (this) {
            if (!this.factories.containsKey(name)) {
                final CctBackendFactory provider = factoryProvider.loadFactory(name);
                // When no factory exists, null is returned and nothing is cached, so the next call
                // for that name tries to load again.
                if (provider == null) {
                    return null;
                }
                final ContextFactory creationContext = this.creationContext;
                final Backend create = provider.create(new BackendContext((Context) creationContext.context, (Clock) creationContext.wallClock, (Clock) creationContext.monotonicClock, name));
                factories.put(name, create);
                return create;
            }
            backendFactory = (Backend) this.factories.get(name);
        }
        return backendFactory;
    }
}
