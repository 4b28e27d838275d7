/*
 * Callbacks for a view: open, deliver a result event, deliver an error event, close.
 */
package unnamed;

public interface ViewCallbacks {
    public void open();

    public void onResult(ViewEvent result);

    public void onError(ViewEvent error);

    public void close();
}
