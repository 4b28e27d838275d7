package unnamed;

/**
 * Only start must be implemented. The onStop and onClear methods do nothing unless they are
 * overridden.
 */
public interface LifecycleCallbacks extends ds3 {
    void start();
    default void onStop() {}
    default void onClear() {}
}
