/*
 * Wraps another PlayerCommandListener and forwards a request only when the player's invoker allows
 * the stored command. An allowed request is first posted to the session's event bus, then passed
 * to the delegate, and, if notifyOnSuccess is set, reported to the session as successful. A denied
 * request never reaches the delegate, but command 1 still makes the session prepare for playback.
 */
package unnamed;

import android.os.RemoteException;

public final class PlayerCommandForwarder implements PlayerCommandListener {
    public final PlayerCommandListener delegate;
    public final boolean notifyOnSuccess;
    public final PlayerHolder player;
    public final int playerCommand;

    public PlayerCommandForwarder(PlayerHolder playerHolder, int i, PlayerCommandListener playerCommandListener, boolean z) {
        this.player = playerHolder;
        this.playerCommand = i;
        this.delegate = playerCommandListener;
        this.notifyOnSuccess = z;
    }

    @Override
    public final void forward(ImageRequest imageRequest) {
        PlayerCommandListener delegate = this.delegate;
        PlayerHolder playerHolder = this.player;
        SessionImpl sessionImpl = playerHolder.session;
        InvokerHolder invokerHolder = playerHolder.invoker;
        int i = this.playerCommand;
        // On denial, the warning is logged only for command 1 and only when play/pause is
        // unavailable; other commands return silently.
        if (!invokerHolder.allowsCommand(imageRequest, i)) {
            if (i == 1) {
                sessionImpl.prepareForPlayback();
                if (!sessionImpl.availableCommands.containsPlayPause()) {
                    MediaLog.warn("Calling play() omitted due to COMMAND_PLAY_PAUSE not being available. If this play command has started the service for instance for playback resumption, this may prevent the service from being started into the foreground.");
                    return;
                }
            }
        } else {
            // Posting comes before delegation, so the event goes out even if the delegate then
            // fails.
            sessionImpl.eventBus.post(sessionImpl.sessionId, sessionImpl.buildEvent(imageRequest));
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.forward(imageRequest);
            } catch (RemoteException e) {
                // A RemoteException is logged as recoverable and does not block the success
                // notification below.
                MediaLog.recoverableException("Exception in " + imageRequest, e);
            }
            if (this.notifyOnSuccess) {
                // The built command set is discarded; only onCommandSuccess carries the
                // notification.
                PlayerCommandsBuilder builder = new PlayerCommandsBuilder();
                builder.playerCommands.add(i);
                builder.build();
                sessionImpl.onCommandSuccess(imageRequest);
            }
        }
    }
}
