/*
 * Holds the context and three executor dispatchers, plus shared mutable state: a volatile count, a
 * copy-on-write listener list that can be iterated while it changes, a lock object and a volatile
 * current state. There are no methods, so all counting, locking and state changes happen in code
 * that uses these public fields.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class InAppDependencies {
    public final Context context;
    public final ExecutorDispatcher mainExecutor;
    public final ExecutorDispatcher ioExecutor;
    public final ExecutorDispatcher computeExecutor;
    public volatile int refCount = 0;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public final Object lock = new Object();
    public volatile DependencyState currentState = null;

    /**
     * Parameter order is io, main, compute, which differs from the field order.
     */
    public InAppDependencies(Context context, ExecutorDispatcher ioExecutor, ExecutorDispatcher mainExecutor, ExecutorDispatcher computeExecutor) {
        this.context = context;
        this.ioExecutor = ioExecutor;
        this.mainExecutor = mainExecutor;
        this.computeExecutor = computeExecutor;
    }
}
