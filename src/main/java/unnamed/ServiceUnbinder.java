/*
 * Task with two unbinding behaviours on a service connection manager. Id 0, under the manager's
 * lock, decrements the pending-call count and unbinds only when no other calls remain, clearing
 * bound, service and connection and then flushing pending tasks; otherwise it leaves the
 * connection open. Any other id, reached through a death recipient, unlinks that recipient from
 * the remote binder and clears service and bound.
 */
package unnamed;

public final class ServiceUnbinder extends PublicCompletionSourceTask {
    public final byte $$id;
    public final Object this$0;

    public ServiceUnbinder(Object $receiver, byte $id) {
        super();
        this.$$id = $id;
        this.this$0 = $receiver;
    }

    @Override
    public final void doWork() {
        switch ($$id) {
            case 0:
                synchronized (((ServiceConnectionManager) this.this$0).lock) {
                    // Example: a count of 2 drops to 1 and keeps the connection; a count of 1
                    // drops to 0, and a count already at 0 or below is left unchanged, and both of
                    // these lead to unbinding.
                    if (((ServiceConnectionManager) this.this$0).pendingCalls.get() <= 0 || ((ServiceConnectionManager) this.this$0).pendingCalls.decrementAndGet() <= 0) {
                        if (((ServiceConnectionManager) this.this$0).service != null) {
                            ((ServiceConnectionManager) this.this$0).logger.debug("Unbind from service.");
                            ((ServiceConnectionManager) this.this$0).context.unbindService(((ServiceConnectionManager) this.this$0).connection);
                            ((ServiceConnectionManager) this.this$0).bound = false;
                            ((ServiceConnectionManager) this.this$0).service = null;
                            ((ServiceConnectionManager) this.this$0).connection = null;
                        }
                        ((ServiceConnectionManager) this.this$0).flushPendingTasks();
                    } else {
                        ((ServiceConnectionManager) this.this$0).logger.debug("Leaving the connection open for other ongoing calls.");
                    }
                }
                return;
            default:
                ServiceConnectionManager manager = (ServiceConnectionManager) ((ServiceDeathRecipient) this.this$0).manager;
                manager.logger.debug("unlinkToDeath");
                ((ServiceInterfaceProxy) manager.service).remote.unlinkToDeath(manager.deathRecipient, 0);
                manager.service = null;
                manager.bound = false;
                return;
        }
    }
}
