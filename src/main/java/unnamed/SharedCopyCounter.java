/*
 * Counter of shared copies: isAcquired reports whether the count is positive, and tryRelease
 * atomically decrements it and reports whether a copy was released.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SharedCopyCounter extends s59 {
    public static final AtomicIntegerFieldUpdater COPIES_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SharedCopyCounter.class, "");
    public volatile int copies;

    @Override
    public final boolean isAcquired() {
        return this.copies > 0;
    }

    @Override
    public final boolean tryRelease() {
        // This early exit avoids decrementing from 0; if a race still brings the count to -1 it is
        // reset to 0 and false is returned, and a lower value is reported through failState as the
        // count before this decrement, so -2 reports -1.
        if (this.copies == 0) {
            return false;
        }
        AtomicIntegerFieldUpdater updater = COPIES_UPDATER;
        int remaining = updater.decrementAndGet(this);
        if (remaining >= 0) {
            return true;
        }
        if (remaining == -1) {
            this.copies = 0;
            return false;
        }
        FilterContext.failState(remaining + 1, "Shared copies count is negative: ");
        return false;
    }
}
