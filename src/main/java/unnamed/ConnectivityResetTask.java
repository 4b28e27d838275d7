package unnamed;

/**
 * Runnable whose kind byte chooses what it does with the provider's task queue. Kind 0 handles an
 * elapsed connectivity timer: it logs, cancels and clears the provider's timer if one is set, then
 * enqueues a ChannelResetTask of kind 1. Any other kind only enqueues a ChannelResetTask of kind
 * 0.
 */
public final class ConnectivityResetTask implements Runnable {
    public final CallProviderState provider;
    public final ConnectivityAwareSource callback;
    public final byte kind;

    public ConnectivityResetTask(CallProviderState provider, ConnectivityAwareSource callback, byte i) {
        this.kind = i;
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ConnectivityAwareSource callback = this.callback;
        CallProviderState provider = this.provider;
        switch (kind) {
            case 0:
                provider.getClass();
                LogUtil.log(1, "GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");
                if (((SharedHandle) provider.timer) != null) {
                    LogUtil.log(1, "GrpcCallProvider", "Clearing the connectivityAttemptTimer");
                    ((SharedHandle) provider.timer).cancel();
                    // The timer is set to null after cancel, so a later run sees no timer and
                    // skips both the log line and the cancel.
                    provider.timer = null;
                }
                ((TaskQueue) provider.queue).enqueue(new ChannelResetTask(provider, callback, (byte) 1));
                return;
            default:
                ((TaskQueue) provider.queue).enqueue(new ChannelResetTask(provider, callback, (byte) 0));
                return;
        }
    }
}
