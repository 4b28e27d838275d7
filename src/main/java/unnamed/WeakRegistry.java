/*
 * Process-wide registry that maps keys to weak references of NetworkStateHolder objects.
 * runIfRegistered uses it to run a block only when the given holder is still the one stored under
 * its state key.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class WeakRegistry {
    public static final WeakRegistry instance;
    public static final LinkedHashMap registry;

    static {
        instance = new WeakRegistry();
        registry = new LinkedHashMap();
    }

    public final void runIfRegistered(NetworkStateHolder holder, Function0 block) {
        // A null holder runs the block directly, without consulting the registry or taking the
        // lock.
        NetworkStateHolder networkStateHolder = holder instanceof NetworkStateHolder ? holder : null;
        if (networkStateHolder == null) {
            block.invoke();
            return;
        }
        // The lookup and the block both run while holding this singleton's monitor.
        synchronized (this) {
            // Run only if this holder is still the one registered for its key.
            WeakReference weakReference = (WeakReference) registry.get(networkStateHolder.state.key);
            // Compared by identity: a cleared reference, a missing key or a different holder under
            // the same key all skip the block.
            if ((weakReference != null ? (NetworkStateHolder) weakReference.get() : null) == networkStateHolder) {
                block.invoke();
            }
        }
    }
}
