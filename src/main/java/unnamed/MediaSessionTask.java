/*
 * Runnable posted for a playback session, with kind selecting the work. Kind 0 takes a fresh
 * player snapshot. When no message 1 is pending and shouldDispatch accepts the snapshot against
 * the session's last one, it sends the snapshot to every connected controller and the legacy
 * callback, then refreshes. Kind 1 only refreshes. Any other kind notifies the service listener,
 * if present, about the session.
 */
package unnamed;

import android.os.RemoteException;

import androidx.media3.session.MediaLibraryService;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MediaSessionTask implements Runnable {
    public final byte kind;
    public final PlaybackSession owner;

    public MediaSessionTask(final PlaybackSession owner, final byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final byte kind = this.kind;
        final PlaybackSession owner = this.owner;
        switch (kind) {
            case 0: {
                final Object lock = owner.lock;
                // Only the released check is done under the lock; a released session does nothing,
                // and the snapshot and dispatch happen after the lock is let go.
                synchronized (lock) {
                    if (owner.released) {
                        return;
                    }
                }
                final PlayerSnapshot snapshot = owner.player.createSnapshot();
                // A pending message 1 suppresses this dispatch, but the refresh below still runs.
                if (!owner.handler.hasMessages(1) && PlayerSnapshots.shouldDispatch(snapshot, owner.sessionState.playerSnapshot)) {
                    final ControllerRegistry registry = owner.controllerManager.registry;
                    final ControllerList controllers = registry.controllers();
                    for (int i = 0; i < controllers.size(); ++i) {
                        final ControllerHandle controller = (ControllerHandle) controllers.get(i);
                        registry.checkAccess();
                        ((RecordMap)registry.records).get(controller);
                        // Commands 16 and 17 are checked per controller, so each update carries
                        // that controller's own availability.
                        final boolean available16 = registry.isCommandAvailable(controller, 16);
                        final boolean available17 = registry.isCommandAvailable(controller, 17);
                        owner.dispatch(controller, new PlayerInfoUpdate(snapshot, available16, available17, controller));
                    }
                    // A RemoteException from the legacy callback is logged and swallowed so that
                    // the refresh below still happens.
                    try {
                        owner.legacyStub.callback.onPlayerChanged(0, snapshot, true, true, 0);
                    }
                    catch (RemoteException ex) {
                        Logger.getLogger(MediaSessionTask.class.getName()).log(Level.WARNING, "Exception in using media1 API", ex);
                    }
                }
                // Runs whether or not anything was dispatched.
                owner.refresh();
                return;
            }
            case 1: {
                owner.refresh();
                return;
            }
            default: {
                final ServiceBinding serviceListener = owner.serviceListener;
                if (serviceListener != null) {
                    final SessionInstance session = owner.session;
                    ((MediaLibraryService)serviceListener.service).j0(session, false);
                }
            }
        }
    }
}
