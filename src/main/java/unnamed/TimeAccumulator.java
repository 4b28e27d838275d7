package unnamed;

public final class TimeAccumulator {
    public int flags;
    public long mark;
    public long limit;
    public long position;
    public long capacity;

    // Blends the new length with the previous one, weighting the previous one 3:1
    public static long computeScaledLength(long length, long precision) {
        // Example: length 100, precision 200 gives 25 + 150 = 175.
        return precision == 0L ? length : length / 4L + precision / 4L * 3L;
    }
}
