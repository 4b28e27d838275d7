/*
 * Runs submitted tasks one after another on a wrapped executor. Each task is wrapped in a
 * SerialTask and queued while the lock is held. active holds the task most recently handed to the
 * executor, and execute starts the next queued task only when active is null.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor2 implements Executor {
    public final Executor executor;
    /**
     * A FIFO queue: add appends at the tail and poll takes from the head, so tasks start in the
     * order they were submitted.
     */
    public final ArrayDeque tasks;
    public final Object lock;
    public Runnable active;

    static {
        ObjectMapper2.makeWorkTag("SerialExecutorImpl");
    }

    public SerialExecutor2(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    /**
     * Takes the next queued task. When the queue is empty, active becomes null, so the next
     * execute call starts work at once. If the executor throws, active is cleared before the
     * throwable is rethrown.
     */
    public final void scheduleNext() {
        Runnable runnable = (Runnable) this.tasks.poll();
        this.active = runnable;
        if (runnable != null) {
            try {
                this.executor.execute(runnable);
            } catch (Throwable th) {
                ObjectMapper2.getInstance().getClass();
                this.active = null;
                throw th;
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            // Tasks are always queued first, even when nothing is running, so scheduleNext always
            // takes work from the head of the same queue.
            this.tasks.add(new SerialTask(this, runnable, (byte) 0));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
