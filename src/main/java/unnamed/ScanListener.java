package unnamed;

/**
 * Listener whose four callbacks all default to doing nothing; DEFAULT is a shared
 * NoOpScanListener.
 */
public interface ScanListener {

    NoOpScanListener DEFAULT = new NoOpScanListener();

    default void onEvent(MediaConstants event) {}

    default void onStart() {}

    default void onStop() {}

    default void onComplete() {}
}
