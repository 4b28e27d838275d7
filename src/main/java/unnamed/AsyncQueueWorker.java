/*
 * Acts as a ThreadFactory that hands out the single existing thread owner.b and keeps the Runnable
 * it was given. That Runnable then runs when this worker's run executes. The latch makes run wait
 * until newThread has stored the task.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;

public final class AsyncQueueWorker implements Runnable, ThreadFactory {

    public final qd0 owner;

    public final CountDownLatch ready;

    public Runnable task;

    public AsyncQueueWorker(qd0 owner) {
        this.owner = owner;
        ready = new CountDownLatch(1);
    }

    @Override
    public Thread newThread(Runnable task) {
        // A second call fails this check, so the factory serves one thread at most.
        xw1.w(this.task == null, "Only one thread may be created in an AsyncQueue.");
        this.task = task;
        ready.countDown();
        return owner.b;
    }

    @Override
    public void run() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than dropped, and execution still falls
            // through to the task.
            Thread.currentThread().interrupt();
        }
        task.run();
    }
}
