/*
 * Mutable pair of start and end timestamps; the no-argument form marks both as unset with a
 * sentinel near Long.MIN_VALUE.
 */
package unnamed;

public final class TimestampPair {
    public long start;
    public long end;

    public TimestampPair() {
        long unset = -9223372036854775807L;
        this.start = unset;
        this.end = unset;
    }

    /**
     * The int argument is not stored; only start and end are kept.
     */
    public TimestampPair(long start, int i, long end) {
        this.start = start;
        this.end = end;
    }

    public TimestampPair(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
