/*
 * Refreshing asks the host's store to sync; the controller holds no other state.
 */
package unnamed;

public final class ScreenController {
    public final ScreenHost host;

    public ScreenController(ScreenHost host) {
        this.host = host;
    }

    public final void refresh() {
        this.host.store.sync();
    }
}
