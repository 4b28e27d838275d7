/*
 * ListenableFuture that passes listeners, results, completion checks and toString to its
 * DelegateFuture, while holding the Completer that created it only weakly. Because the link is
 * weak, the future does not keep the completer reachable. cancel is the only method that reaches
 * back to the completer.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakCompleterFuture implements ListenableFuture {
  public final WeakReference ownerRef;
  public final DelegateFuture delegate;

  public WeakCompleterFuture(final Completer completer) {
    this.delegate = new DelegateFuture(this);
    this.ownerRef = new WeakReference((Object) completer);
  }

  @Override
  public final void addListener(final Runnable runnable, final Executor executor) {
    this.delegate.addListener(runnable, executor);
  }

  @Override
  public final boolean cancel(final boolean b) {
    final Completer completer = (Completer)this.ownerRef.get();
    // The delegate is cancelled first. The completer's tag and future are cleared and its
    // cancellationFuture is set only if that cancel succeeded and the completer has not been
    // collected.
    final boolean cancel = this.delegate.cancel(b);
    if (cancel && completer != null) {
      completer.tag = null;
      completer.future = null;
      completer.cancellationFuture.set(null);
    }
    return cancel;
  }

  @Override
  public final Object get() throws InterruptedException {
    return this.delegate.get();
  }

  @Override
  public final Object get(final long n, final TimeUnit timeUnit) throws InterruptedException, TimeoutException {
    return this.delegate.get(n, timeUnit);
  }

  @Override
  public final boolean isCancelled() {
    // Checks the delegate's value field directly for a CancelledState instead of calling a method
    // on the delegate.
    return this.delegate.value instanceof CancelledState;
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
