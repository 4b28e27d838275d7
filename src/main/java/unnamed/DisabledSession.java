/*
 * An inert session: never active, supports no media, reports no error and state 1, and ignores
 * callback registration. Only the host passed in is kept.
 */
package unnamed;

import java.util.UUID;

public final class DisabledSession implements SessionCore {
    public final SessionHost parent;

    public DisabledSession(SessionHost parent) {
        this.parent = parent;
    }

    @Override
    public final SessionError getError() {
        return null;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final SessionHost getHost() {
        return this.parent;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean supports(String mediaId) {
        return false;
    }

    @Override
    public final UUID getUuid() {
        // Every instance reports the same shared default UUID.
        return MediaConstants.DEFAULT_UUID;
    }

    /**
     * Callbacks are dropped, so a listener added here is never notified and removing it has no
     * effect.
     */
    @Override
    public final void addCallback(SessionCallback callback) {
    }

    @Override
    public final void removeCallback(SessionCallback callback) {
    }
}
