/*
 * Immutable pair of start and end nanosecond values, with a shared ZERO instance. Equality
 * compares the start and the end with ==. hashCode computes 31 * hash(start) +
 * hash(end), so ZERO hashes to 0.
 */
package unnamed;

public final class TimeSpan {

    public final long startNanos;
    public final long endNanos;

    public static final TimeSpan ZERO = new TimeSpan(0, 0);

    public TimeSpan(final long startNanos, final long endNanos) {
        this.startNanos = startNanos;
        this.endNanos = endNanos;
    }

    public long getStartNanos() {
        return startNanos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeSpan)) return false;
        TimeSpan timeSpan = (TimeSpan) o;
        return startNanos == timeSpan.startNanos && endNanos == timeSpan.endNanos;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(startNanos);
        result = 31 * result + Long.hashCode(endNanos);
        return result;
    }

}
