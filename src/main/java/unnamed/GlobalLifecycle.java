/*
 * Lifecycle that is always resumed. getCurrentState reports RESUMED, observe at once calls
 * onCreate, onStart and onResume on the observer with one shared owner object, and removeObserver
 * does nothing.
 */
package unnamed;

public final class GlobalLifecycle extends LifecycleCallbacks {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final GlobalLifecycleObserver observer = new GlobalLifecycleObserver();

    @Override
    public LifecycleState2 getCurrentState() {
        return LifecycleState2.RESUMED;
    }

    @Override
    public void observe(ObserverBase observer) {
        // Only DefaultObserver observers are accepted; any other kind throws
        // IllegalArgumentException with the observer in the message.
        if (!(observer instanceof DefaultObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultObserver defaultLifecycleObserver = (DefaultObserver) observer;
        GlobalLifecycleObserver globalLifecycleObserver = GlobalLifecycle.observer;
        defaultLifecycleObserver.onCreate(globalLifecycleObserver);
        defaultLifecycleObserver.onStart(globalLifecycleObserver);
        defaultLifecycleObserver.onResume(globalLifecycleObserver);
    }

    /**
     * observe keeps no reference to the observer, so there is nothing to remove.
     */
    @Override
    public void removeObserver(ObserverBase observer) {
    }

    @Override
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
