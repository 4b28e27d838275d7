/*
 * Adapts a ScheduledFuture from a factory into this future type and answers delay and ordering
 * queries from that delegate.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Future backed by a {@link ScheduledFuture} obtained from the given factory; cancellation is forwarded to it. */
public final class ScheduledFutureAdapter extends FutureBase implements ScheduledFuture {
  public final ScheduledFuture delegate;

  public ScheduledFutureAdapter(ScheduledFutureDelegateFactory delegateFactory) {
    // The factory receives a DelegateCallback bound to this adapter with byte 12, and its return
    // value becomes the delegate.
    this.delegate = delegateFactory.create(new DelegateCallback(this, (byte)12));
  }

  @Override
  public final long getDelay(TimeUnit unit) {
    return delegate.getDelay(unit);
  }

  @Override
  public final int compareTo(Object other) {
    Delayed o = (Delayed) other;
    return delegate.compareTo(o);
  }

  @Override
  public final void cancelDelegate() {
    // Interruption is requested only when value is a CancellationValue with cancelled set; any
    // other value, null included, cancels without interrupting.
    delegate.cancel(
        value instanceof CancellationValue && ((CancellationValue) value).cancelled);
  }
}
