/*
 * Makes threads from the platform default factory, wrapping each runnable in ExecutorShutdownHook
 * and giving each thread a numbered name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ContinuationThreadFactory implements ThreadFactory {
    public final AtomicLong counter;

    public ContinuationThreadFactory(AtomicLong counter) {
        this.counter = counter;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        final Thread newThread = Executors.defaultThreadFactory().newThread(new ExecutorShutdownHook(runnable, (byte) 0));
        // getAndIncrement gives each new thread its own suffix, for example 0 and then 1.
        // Numbering continues from whatever value the supplied counter holds.
        newThread.setName("awaitEvenIfOnMainThread task continuation executor" + counter.getAndIncrement());
        return newThread;
    }
}
