/*
 * Routes connection callbacks for one client key to the ClientConnection that a ServiceManager
 * holds under that key. post queues a StatusTask on the manager's handler instead of acting at
 * once. dispatch and onSignal look the connection up on every call and do nothing when none is
 * registered. The second constructor wires in the manager, client and key, and clears provider,
 * pending and active.
 */
package unnamed;

import java.util.Objects;

public final class ChannelDispatcher implements ConnectionCallbacks {
    public final Object key;
    public Object provider;
    public Object pending;
    public boolean active;
    public final Object host;
    public final Object owner;

    /**
     * Builds key, provider and host from size and factor; owner holds the config.
     */
    public ChannelDispatcher(int size, float factor, ChannelConfig config) {
        this.owner = config;
        this.key = new IntCounter(size);
        this.provider = new FloatValue(factor);
        this.host = new SizedBuffer(size);
    }

    @Override
    public void post(ConnectionStatus message) {
        // The task carries this dispatcher and the status, so the handler can call back into it
        // later.
        StatusTask event = new StatusTask((byte) 4, this, message, false);
        ((ServiceManager) host).handler.post(event);
    }

    public void dispatch(ConnectionStatus message) {
        // Looked up on each call, so a connection removed in the meantime is skipped, not failed.
        ClientConnection connection = (ClientConnection) ((ServiceManager) host).connections.get((ClientKey) key);
        if (connection != null) {
            connection.onFailed(message);
        }
    }

    public void onSignal(int reason) {
        ClientConnection connection = (ClientConnection) ((ServiceManager) host).connections.get((ClientKey) key);
        if (connection != null) {
            // A closed connection reports status 17 instead of the suspension.
            if (connection.closed) {
                connection.onFailed(new ConnectionStatus(17, null, null));
            } else {
                connection.onSuspended(reason);
            }
        }
    }

    public ChannelDispatcher(ServiceManager manager, ApiClient client, ClientKey clientKey) {
        // A null manager fails here at construction, not at the first callback.
        this.host = Objects.requireNonNull(manager);
        this.provider = null;
        this.pending = null;
        this.active = false;
        this.owner = client;
        this.key = clientKey;
    }
}
