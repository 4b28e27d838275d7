/*
 * Wraps an ObservableFuture and forwards each shown method to it unchanged: listener registration,
 * cancellation, blocking get with or without a timeout, status checks and toString. The wrapper
 * therefore reports exactly the delegate's state and result.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureWrapper extends AbstractFlagHolder {
    public final ObservableFuture delegate;

    public FutureWrapper(ObservableFuture delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }


    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
