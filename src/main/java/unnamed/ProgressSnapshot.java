/*
 * Holds progress counters, plus a helper that blends two longs one quarter to three quarters.
 */
package unnamed;

public final class ProgressSnapshot {
    public long size;
    public long capacity;
    public long offset;
    public long total;
    public int flags;

    public static long weightedSum(long value, long weight) {
        if(weight == 0) {
            return value;
        }

        // Each operand is divided before scaling, so remainders are lost. For example, (8, 4)
        // gives 2 + 3 = 5, and (3, 3) gives 0 + 0 = 0.
        return (value / 4L) + ((weight / 4L) * 3L);
    }
}
