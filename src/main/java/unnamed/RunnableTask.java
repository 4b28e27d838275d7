/*
 * Runs one of two actions for a SyncTask, chosen by kind: 0 calls register, and any other value
 * sets up the registry's active session. Setup adds the connection listener and creates the
 * session at most once each, using a flag bit and locks, even when several tasks run it at the
 * same time.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RunnableTask implements Runnable {
    public final byte kind;
    public final SyncTask owner;

    public RunnableTask(SyncTask owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        SyncTask durable = this.owner;

        switch (kind) {
            case 0:
                durable.register();
                break;
            default:
                ComponentRegistry container = durable.holder.registry;
                boolean channelHasGroupInfo = durable.connected;
                ConnectionListener reporter = ConnectionListener.INSTANCE;

                SyncScheduler pipeline = (SyncScheduler)container.eventQueue.get();

                // With no queued scheduler and no connection, setup stops before touching
                // listeners or the session.
                if (pipeline == null && !channelHasGroupInfo) {
                    EmptyResult replaycache = EmptyResult.EMPTY;
                    return;
                }
                // Register the connection listener only once
                if ((container.initializationState & 64) == 0) {
                    CopyOnWriteArrayList cache = container.listeners;
                    synchronized(cache) {
                        int state = container.initializationState;
                        if ((state & 64) == 0) {
                            cache.add(reporter);
                            container.initializationState = state | 64;
                        }
                    }
                }
                // This check runs without the lock and is repeated inside, because another thread
                // may set the session in between.
                if (container.activeSession != null) {
                    return;
                }
                Object mapLock = container.lock;
                synchronized(mapLock) {
                    if (container.activeSession != null) {
                        return;
                    }

                    // A missing scheduler is replaced by NoOpScheduler, so the session callbacks
                    // always receive one.
                    SyncScheduler worker = pipeline != null ? pipeline : NoOpScheduler.INSTANCE;
                    Context applicationContext = container.context;

                    // When FlowOps.isAvailable is true, the session comes from the config store's
                    // registry. Otherwise, SyncRunnable runs on the sessionCache executor and
                    // SessionCallback transforms its result on that same executor.
                    SessionHolder2 workManager = (FlowOps.isAvailable(applicationContext)
                            ? ((ModuleRegistry)container.configStore.get())
                            .create(new SessionInitializer(container, worker))
                            : FutureUtils.transform(FlowOps.runWithCallable(applicationContext, Executors.callable((Runnable)SyncRunnable.INSTANCE, null), (Executor)container.sessionCache.get()), new SessionCallback(container, worker), (Executor)container.sessionCache.get()));

                    // The session is stored before its listener is attached, still under the lock,
                    // so later tasks see it and return early.
                    container.activeSession = workManager;
                    workManager.addListener(new ResultCallback(workManager, (byte)20), (Executor)container.sessionCache.get());

                }
                break;
        }

    }
}
