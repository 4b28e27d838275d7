/*
 * Computes an offset as the sum of the bounds' pixel value, the clock's current position and the
 * aligner's result for endOffset. When the clock reports an unspecified position, the last known
 * one is used instead, so lastValue carries state from one call to the next.
 */
package unnamed;

public final class TimedOffsetProvider implements OffsetSource {
    public final OffsetAligner source;
    public final PositionClock clock;
    /**
     * Starts at 0L, which is what an unspecified first reading falls back to.
     */
    public long lastValue = 0L;

    public TimedOffsetProvider(OffsetAligner source, PositionClock clock) {
        this.source = source;
        this.clock = clock;
    }

    @Override
    public final long offset(PositionBounds bounds, long startOffset, ViewHolder viewHolder, long endOffset) {
        long now = this.clock.now();
        // Both coordinates NaN (unspecified): reuse the previous value
        if ((0x7fffffff7fffffffL & now) == 9205357640488583168L) {
            now = this.lastValue;
        }
        this.lastValue = now;
        long align = this.source.a(endOffset, 0L, viewHolder);
        return OffsetMath.add(OffsetMath.add(bounds.toPx(), PointMath.toFloat(now)), align);
    }
}
