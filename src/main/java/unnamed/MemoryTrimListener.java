/*
 * Forwards memory-trim callbacks to the CompositeCache of a CacheOwner that is held only weakly,
 * passing the trim level to remove. Once the owner is gone, a trim or configuration callback calls
 * release. release unregisters from context, shuts down scope and clears the reference, and the
 * released flag ensures its body runs once. context and scope are public and may be null, in which
 * case release skips them.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public final class MemoryTrimListener implements ComponentCallbacks2 {

    public final WeakReference owner;
    public boolean registered;
    public boolean released;
    public Context context;
    public ScopeHandle scope;

    public MemoryTrimListener(CacheOwner cacheOwner) {
        this.owner = new WeakReference<>(cacheOwner);
        this.registered = true;
    }

    public final synchronized void release() {
        if (released) {
            return;
        }
        released = true;
        Context context = this.context;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        ScopeHandle scope = this.scope;
        if (scope != null) {
            scope.shutdown();
        }
        owner.clear();
    }

    @Override // android.content.ComponentCallbacks
    public final synchronized void onConfigurationChanged(Configuration configuration) {
        if (((CacheOwner) owner.get()) == null) {
            release();
        }
    }

    @Override // android.content.ComponentCallbacks
    public final synchronized void onLowMemory() {
        // A low-memory callback goes down the same path as a trim at level 80.
        onTrimMemory(80);
    }

    @Override // android.content.ComponentCallbacks2
    public final synchronized void onTrimMemory(int i) {
        CacheOwner cacheOwner = (CacheOwner) owner.get();
        if (cacheOwner != null) {
            CompositeCache value = (CompositeCache) cacheOwner.cacheState.getValue();
            // If cacheState holds null, the trim is ignored and the listener stays registered.
            if (value != null) {
                value.remove(i);
            }
        } else {
            release();
        }
    }
}
