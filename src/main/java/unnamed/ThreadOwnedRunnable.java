package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

/**
 * A Runnable whose only state is an exclusive-owner thread, kept by AbstractOwnableSynchronizer
 * and set through setOwner. Its string form is that of the wrapped task.
 */
public final class ThreadOwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final QueuedTask task;

    @Override public final void run() { }

    public final void setOwner(Thread value) {
        setExclusiveOwnerThread(value);
    }

    @Override
    public final String toString() {
        return task.toString();
    }

    public ThreadOwnedRunnable(QueuedTask task) {
        this.task = task;
    }
}
