/*
 * Pairs a SessionPlayer, built from the request and the isLocal flag, with a lock object, a
 * listener list, a prepared flag and a retry counter, and serves the player's state and the lock
 * through SessionHolder.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionHolder2 implements SessionHolder {
    public final SessionPlayer player;
    public final Object lock;
    public final ArrayList listeners;
    public boolean isPrepared;
    public int retryCount;

    public SessionHolder2(PlayerRequest request, boolean isLocal) {
        this.player = new SessionPlayer(request, isLocal);
        this.listeners = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final PlayerState getPlayerState() {
        return this.player.state;
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }
}
