/*
 * Component callbacks that forward memory-trim levels to a TrimmableMemory. The memory is reached
 * through a weakly held ReferenceCounter, and the callback releases itself once that counter has
 * been collected. Release unregisters from the context if one was set, shuts down the cache, and
 * clears the weak reference. All entry points are synchronized on this instance.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public final class MemoryTrimCallback implements ComponentCallbacks2 {

    public final WeakReference contextRef;

    /**
     * Context and cache are assigned from outside; release only unregisters or shuts down the ones
     * that are set.
     */
    public Context context;

    public Releasable cache;
    public boolean released;
    public boolean registered;

    public MemoryTrimCallback(ReferenceCounter referenceCounter) {
        super();

        contextRef = new WeakReference(referenceCounter);
        registered = true;
    }

    public final synchronized void release() {
        // The released flag makes repeated release calls no-ops, so unregistering and shutdown
        // happen at most once.
        if (released) return;
        released = true;

        Context context2 = context;
        if (context2 != null) {
            context2.unregisterComponentCallbacks(this);
        }

        Releasable releasable = cache;
        if (releasable != null) {
            releasable.shutdown();
        }

        contextRef.clear();
    }

    @Override
    public synchronized void onConfigurationChanged(Configuration newConfig) {
        // Configuration changes serve only to detect a collected counter; nothing else reacts to
        // them.
        if (contextRef.get() == null) {
            release();
        }
    }

    @Override
    public synchronized void onLowMemory() {
        // Low memory is treated as the most severe trim level.
        onTrimMemory(TRIM_MEMORY_COMPLETE);
    }

    @Override
    public synchronized void onTrimMemory(int level) {
        ReferenceCounter referenceCounter = (ReferenceCounter) contextRef.get();

        if (referenceCounter != null) {
            // The counter's strong reference may be empty, and then this trim request is dropped.
            final TrimmableMemory strongRef = (TrimmableMemory) referenceCounter.strongReference.getValue();
            TrimmableMemory memory = strongRef;

            if (memory != null) {
                memory.trimMemory(level);
            }
        } else {
            release();
        }
    }
}
