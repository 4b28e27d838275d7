/*
 * Runnable that shows a media item on the controller's display; for kind 0 it also stores a
 * playlist configuration in the session store.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final byte kind;
    public final PlayerController viewModel;
    public final MediaItem item;

    @Override
    public final void run() {
        byte kind = this.kind;
        MediaItem item = this.item;
        PlayerController viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                viewModel.display.show(viewModel.toItem(item));
                SessionStore store = viewModel.store;
                // Starts from Defaults.NONE and uses the item's own config only when its commands
                // contain 17, so an item without that command stores the default.
                PlaylistConfig config = Defaults.NONE;
                if (item.getCommands().contains(17)) {
                    config = item.currentConfig();
                }
                store.set(config);
                break;
            }
            default:
                viewModel.display.show(viewModel.toItem(item));
                break;
        }
    }

    /**
     * The byte b picks the branch in run: 0 also stores the config, and any other value only shows
     * the item.
     */
    public ActionRunnable(PlayerController payload, MediaItem metadata, byte b) {
        kind = b;
        viewModel = payload;
        item = metadata;
    }
}
