/*
 * Executor that funnels runnables into one queue and hands a single shared QueueWorker to the
 * delegate executor. runState and runIteration, guarded by the queue lock, track whether a worker
 * has already been submitted; while runState is 3 or 4, execute only enqueues.
 */
package unnamed;

import java.util.logging.Logger;

public final class SequentialExecutor implements java.util.concurrent.Executor {

    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(SequentialExecutor.class.getName());

    public final java.util.concurrent.Executor delegate;

    public final java.util.ArrayDeque queue = new java.util.ArrayDeque();

    public int runState = 1;

    public long runIteration = 0;

    public final QueueWorker workerRunnable = new QueueWorker(this);

    public SequentialExecutor(java.util.concurrent.Executor executor) {
        NullChecks.checkNotNull(executor);
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        NullChecks.checkNotNull(runnable);
        long j;
        RunnableWrapper task;
        synchronized (this.queue) {
            int i = this.runState;
            // In these states the runnable is queued unwrapped and no new worker is submitted.
            if (i == 4 || i == 3) {
                this.queue.add(runnable);
                return;
            }
            j = this.runIteration;
            task = new RunnableWrapper(runnable, (byte) 1);
            this.queue.add(task);
            this.runState = 2;
        }
        try {
            // The delegate is called outside the lock, so the lock is not held while the delegate
            // runs or rejects the worker.
            this.delegate.execute(this.workerRunnable);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                int i3 = this.runState;
                boolean removed = (i3 == 1 || i3 == 2) && this.queue.removeLastOccurrence(task);
                // a rejection is only swallowed when the task could not be taken back out of the queue
                if (!(e instanceof java.util.concurrent.RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }
        if (this.runState == 2) {
            synchronized (this.queue) {
                // The move to state 3 happens only if runIteration still equals the value read
                // before submission. State 2 is re-checked under the lock after the unlocked read.
                if (this.runIteration == j && this.runState == 2) {
                    this.runState = 3;
                }
            }
        }
    }

    @Override
    public final java.lang.String toString() {
        return "SequentialExecutor@" + java.lang.System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
