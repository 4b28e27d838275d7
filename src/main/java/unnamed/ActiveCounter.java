/*
 * Counts active users of a counted resource with an atomic integer, and provides shared default
 * action and callback factories.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ActiveCounter extends CountedResource {
    public static final ActionFactory DEFAULT_ACTION = new ActionFactory((byte) 3);
    public static final CallbackFactory DEFAULT_CALLBACK = new CallbackFactory((byte) 5);
    public final AtomicInteger activeCount = new AtomicInteger();

    @Override
    public final void decrement() {
        // Atomic, so decrements from many threads are never lost.
        this.activeCount.decrementAndGet();
    }
}
