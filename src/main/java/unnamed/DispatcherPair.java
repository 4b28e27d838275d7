/*
 * Holds a navigation-event dispatcher and a back-press dispatcher; either may be null, but not
 * both.
 */
package unnamed;

public final class DispatcherPair {
    public final NavEventDispatcher navigationDispatcher;
    public final BackDispatcher onBackPressedDispatcher;

    public DispatcherPair(NavEventDispatcher navEventDispatcher, BackDispatcher backDispatcher) {
        this.navigationDispatcher = navEventDispatcher;
        this.onBackPressedDispatcher = backDispatcher;
        // The conditional yields backDispatcher only when navEventDispatcher is null, so the error
        // path runs only when both are null. The fields are assigned before this check.
        if ((navEventDispatcher == null ? backDispatcher : navEventDispatcher) == null) {
            CoroutineErrors.reportError("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }
}
