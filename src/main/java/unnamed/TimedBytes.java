/*
 * Pairs a timestamp with a byte array and orders by timestamp alone, so two instances with equal
 * timestamps compare as 0 whatever their data.
 */
package unnamed;

public final class TimedBytes implements Comparable {
    public final long timestamp;
    public final byte[] data;

    public TimedBytes(long timestamp, byte[] data) {
        super();
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public int compareTo(Object other) {
        return Long.compare(this.timestamp, ((TimedBytes)other).timestamp);
    }
}
