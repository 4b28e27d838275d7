/*
 * A lifecycle observer with a required start hook and optional empty stop and clear hooks.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface LifecycleCallbacks extends DefaultLifecycleObserver {
    void start();
    default void onStop() {}
    default void onClear() {}
}
