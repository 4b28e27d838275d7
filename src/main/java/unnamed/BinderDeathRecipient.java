/*
 * Binder death callback that fails outstanding work for one of two owners, chosen by the kind
 * byte: a ServiceConnector for kind 0, a ServiceBinder for any other value. When the owner's
 * listenerRef holds nothing, it logs the death and fails each queued request with a
 * RemoteException naming the service. It then clears that queue and, under the owner's lock, fails
 * the pending tasks. When a listener is present, it only calls Host.check and leaves both queues
 * as they are.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final byte kind;
    public final Object target;

    public BinderDeathRecipient(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void binderDied() {
        byte b = this.kind;
        Object obj = this.target;
        // Only kind 0 casts to ServiceConnector; a kind that does not match the target's real type
        // makes the cast throw ClassCastException.
        switch (b) {
            case 0: {
                ServiceConnector connector = (ServiceConnector) obj;
                ServiceLogger logger = connector.logger;
                logger.log("reportBinderDeath");
                // Work is failed only when listenerRef holds no value; otherwise nothing is
                // cleared.
                if (connector.listenerRef.get() == null) {
                    logger.log("%s : Binder has died.", connector.serviceName);
                    ArrayList pendingRequests = connector.pendingRequests;
                    for (PendingRequest request : (ArrayList<PendingRequest>) pendingRequests) {
                        String str = String.valueOf(connector.serviceName);
                        request.fail(new RemoteException(str.concat(" : Binder has died.")));
                    }
                    // Emptying the list after failing its entries means a later death report finds
                    // nothing left to fail again.
                    pendingRequests.clear();
                    // The task set is iterated and cleared only while connector.lock is held.
                    synchronized (connector.lock) {
                        HashSet pendingTasks = connector.pendingTasks;
                        for (TaskCompletionSource taskCompletionSource : (HashSet<TaskCompletionSource>) pendingTasks) {
                            String str2 = String.valueOf(connector.serviceName);
                            // trySetException is used because a task may already be complete; in
                            // that case it returns false instead of throwing.
                            taskCompletionSource.trySetException(new RemoteException(str2.concat(" : Binder has died.")));
                        }
                        pendingTasks.clear();
                    }
                } else {
                    Host.check();
                }
                return;
            }
            default: {
                ServiceBinder binder = (ServiceBinder) obj;
                binder.logger.log("reportBinderDeath");
                if (binder.listenerRef.get() == null) {
                    binder.logger.log("%s : Binder has died.", binder.serviceName);
                    for (PublicCompletionSourceTask publicCompletionSourceTask : (ArrayList<PublicCompletionSourceTask>) binder.pendingRequests) {
                        String str3 = String.valueOf(binder.serviceName);
                        RemoteException remoteException = new RemoteException(str3.concat(" : Binder has died."));
                        TaskCompletionSource taskCompletionSource2 = publicCompletionSourceTask.taskSource;
                        // Requests with no task source are skipped, but they are still removed by
                        // the clear below.
                        if (taskCompletionSource2 != null) {
                            taskCompletionSource2.trySetException(remoteException);
                        }
                    }
                    binder.pendingRequests.clear();
                    synchronized (binder.lock) {
                        // failPendingTasks runs under binder.lock, like the task loop in the
                        // connector branch.
                        binder.failPendingTasks();
                    }
                } else {
                    Host.check();
                }
                return;
            }
        }
    }
}
