/*
 * Tracks a point in time as a System.nanoTime reading plus a clamped offset, and reports whether
 * that point has passed and how far away it is. The volatile expired flag is a one-way cache: once
 * any check sees the deadline reached, it stays true. Deadlines order and compare equal by their
 * absolute nano value alone.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class Deadline implements Comparable {
    public static final long MIN_NANOS = -3153600000000000000L;
    public static final TimeSourceUnit timeSource = new TimeSourceUnit((byte) 14);
    public final long deadlineNanos;
    public volatile boolean expired;

    public Deadline(long offsetNanos) {
        long nanoTime = System.nanoTime();
        // The offset is clamped to about a hundred years either way.
        long clamped = Math.min(3153600000000000000L, Math.max(MIN_NANOS, offsetNanos));
        this.deadlineNanos = nanoTime + clamped;
        // A zero or negative offset gives a deadline that starts out expired without a clock
        // check.
        this.expired = clamped <= 0L;
    }

    public final boolean isExpired() {
        if (!this.expired) {
            // Subtracting before comparing keeps the test correct even if nanoTime wraps past
            // Long.MAX_VALUE.
            if (this.deadlineNanos - System.nanoTime() <= 0L) {
                this.expired = true;
                return true;
            }
            return false;
        }
        return true;
    }

    public final long timeRemainingNanos() {
        long nanoTime = System.nanoTime();
        if (!this.expired && this.deadlineNanos - nanoTime <= 0L) {
            this.expired = true;
        }
        // The result is negative once the deadline has passed, and it comes from the same clock
        // reading used for the expiry check.
        return this.deadlineNanos - nanoTime;
    }

    @Override
    public final int compareTo(Object o) {
        Deadline other = (Deadline) o;
        long difference = this.deadlineNanos - other.deadlineNanos;
        if (difference < 0L) {
            return -1;
        }
        if (difference > 0L) {
            return 1;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Deadline) {
                Deadline other = (Deadline) obj;
                if (this.deadlineNanos == other.deadlineNanos) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.asList(new Object[]{timeSource, Long.valueOf(this.deadlineNanos)}).hashCode();
    }

    @Override
    public final String toString() {
        long remaining = timeRemainingNanos();
        // For example, -1500000000 remaining gives seconds 1 and nanos 500000000, printed as
        // -1.500000000s from now; a whole number of seconds prints without a fraction.
        long seconds = Math.abs(remaining) / 1000000000L;
        long nanos = Math.abs(remaining) % 1000000000L;
        StringBuilder sb = new StringBuilder();
        if (remaining < 0L) {
            sb.append('-');
        }
        sb.append(seconds);
        if (nanos > 0L) {
            sb.append(String.format(Locale.US, ".%09d", Long.valueOf(nanos)));
        }
        sb.append("s from now");
        return sb.toString();
    }
}
