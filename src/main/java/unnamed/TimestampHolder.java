/*
 * A mutable holder for one long timestamp, which starts at 0.
 */
package unnamed;

public final class TimestampHolder {
    public long timestamp;
}
