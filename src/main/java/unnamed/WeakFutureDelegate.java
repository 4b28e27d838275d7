/*
 * Exposes an inner future as a PendingResult and holds its owner only through a weak reference, so
 * this future alone does not keep the owner reachable. Most calls pass straight to the inner
 * future. Cancel also clears the owner's listener and callback and completes its completer with
 * null.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFutureDelegate implements PendingResult {
    public final InnerFuture delegate = new InnerFuture(this);
    public final WeakReference owner;

    public WeakFutureDelegate(FutureOwner futureOwner) {
        this.owner = new WeakReference<>(futureOwner);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is read before cancelling; if it has already been collected, the future is
        // still cancelled but no owner state changes.
        FutureOwner futureOwner = (FutureOwner) this.owner.get();
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (cancelled && futureOwner != null) {
            futureOwner.listener = null;
            futureOwner.callback = null;
            futureOwner.completer.complete(null);
        }
        return cancelled;
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Reads the inner future's value directly, so this is true only when that value is a
        // CancelledValue.
        return this.delegate.value instanceof CancelledValue;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }
}
