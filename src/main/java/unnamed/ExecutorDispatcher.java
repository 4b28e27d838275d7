/*
 * Moves event publication onto an Executor: publish wraps the event, its callback and this
 * dispatcher in a PublishRunnable and returns without waiting for it to run.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements EventPublisher {
    /**
     * Volatile so a write on one thread is seen by other threads, such as the executor's, without
     * locking.
     */
    public volatile boolean cancelled = false;
    public final Executor executor;
    public final EventPublisher delegate;

    public ExecutorDispatcher(Executor executor, EventPublisher delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public final void publish(Object eventData, ResultCallback handler) {
        this.executor.execute(new PublishRunnable(this, eventData, handler, (byte) 0));
    }
}
