/*
 * Adapts Android network callbacks to one of two targets picked by kind. Kind 0 treats target as a
 * SyncHolder and runs its syncer when a network becomes available or stops being blocked. Any
 * other kind treats target as a ConnectionMonitor and passes availability and loss to
 * setConnected. Events that a kind does not handle go to the platform's default callback.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    /**
     * Must match the runtime type of target, or the casts in the callbacks throw
     * ClassCastException.
     */
    public final byte kind;
    public final Object target;

    public NetworkCallbackAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                ((SyncHolder) this.target).syncer.sync();
                return;
            default:
                ((ConnectionMonitor) this.target).setConnected(true);
                return;
        }
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        switch (this.kind) {
            case 0:
                // Sync only when the network becomes unblocked; a newly blocked network triggers
                // nothing.
                if (!blocked) {
                    ((SyncHolder) this.target).syncer.sync();
                    return;
                }
                return;
            default:
                super.onBlockedStatusChanged(network, blocked);
                return;
        }
    }

    @Override
    public void onLost(Network network) {
        switch (this.kind) {
            case 1:
                ((ConnectionMonitor) this.target).setConnected(false);
                return;
            // Kind 0 has no reaction to a lost network; it only re-syncs when connectivity
            // returns.
            default:
                super.onLost(network);
                return;
        }
    }
}
