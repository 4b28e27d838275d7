/*
 * Defines a listener that attaches to and detaches from DispatchTargets and supplies a Runnable
 * for a callback.
 */
package unnamed;

public interface DispatchListener extends BaseListener {
    void attach(DispatchTarget target);

    void detach(DispatchTarget target);

    Runnable getActionProvider(DispatchCallback callback);
}
