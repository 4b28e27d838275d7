/*
 * Wraps a timeline with exactly one window and exposes only the span between a start time and an
 * end time, in microseconds. The constructor validates and clamps the bounds once, then stores the
 * start offset, the end, the duration and the dynamic flag. getWindow and getPeriod always fetch
 * index 0 of the wrapped timeline and shift its positions by the start offset. A value of
 * -9223372036854775807 acts as a sentinel that skips both clamping and arithmetic.
 */
package unnamed;

public final class ClippedTimeline extends WrappingTimeline {
    public final boolean windowDynamic;
    public final long startOffsetUs;
    public final long endUs;

    public final long durationUs;

    public ClippedTimeline(TimelineSource timeline, long startUs, long endUs, boolean allowUnseekable) throws ClippingException {
        super(timeline);
        // Long.MIN_VALUE as endUs means there is no end bound; any other end below startUs fails
        // with ClippingException code 2.
        if (endUs == Long.MIN_VALUE || endUs >= startUs) {
            int windowCount = timeline.getWindowCount();
            // A wrapped timeline with any window count other than one fails with code 0.
            if (windowCount != 1) {
                throw new ClippingException(0);
            }
            TimelineWindow window = timeline.getWindow(0, new TimelineWindow(), 0L);
            long start = Math.max(0L, startUs);
            // A nonzero start is allowed only when the window is seekable or a placeholder, or
            // when allowUnseekable is set; otherwise the constructor fails with code 1.
            if (allowUnseekable || window.placeholder || start == 0 || window.seekable) {
                long end = endUs == Long.MIN_VALUE ? window.durationUs : Math.max(0L, endUs);
                long windowDuration = window.durationUs;
                if (windowDuration != -9223372036854775807L) {
                    // Example: a window duration of 10,000,000 with start 12,000,000 and an open
                    // end gives end 10,000,000; start is then pulled down to 10,000,000, so the
                    // duration is 0.
                    if (end > windowDuration) {
                        end = windowDuration;
                    }
                    if (start > end) {
                        start = end;
                    }
                }
                this.startOffsetUs = start;
                this.endUs = end;
                this.durationUs = end == -9223372036854775807L ? -9223372036854775807L : end - start;
                // The clip stays dynamic only if its end is the sentinel or matches the window's
                // full duration.
                this.windowDynamic = window.dynamic && (end == -9223372036854775807L || (windowDuration != -9223372036854775807L && end == windowDuration));
                return;
            }
            throw new ClippingException(1);
        }
        throw new ClippingException(startUs, 2, endUs);
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean setIds) {
        this.timeline.getPeriod(0, period, setIds);
        // With a start offset of 2,000,000 and a period position of 0, positionUs becomes
        // -2,000,000, so a clip duration of 8,000,000 gives a period duration of 10,000,000.
        long positionUs = period.positionInWindowUs - this.startOffsetUs;
        long duration = this.durationUs;
        period.set(period.id, period.uid, 0, duration != -9223372036854775807L ? duration - positionUs : -9223372036854775807L, positionUs, MediaPeriod.NONE, period.placeholder);
        return period;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window, long defaultPositionProjectionUs) {
        this.timeline.getWindow(0, window, 0L);
        long position = window.positionInFirstPeriodUs;
        long startOffset = this.startOffsetUs;
        window.positionInFirstPeriodUs = position + startOffset;
        window.durationUs = this.durationUs;
        window.dynamic = this.windowDynamic;
        long defaultPosition = window.defaultPositionUs;
        if (defaultPosition != -9223372036854775807L) {
            // Example: a default of 1,000,000 with start 2,000,000 clamps up to 2,000,000, and
            // subtracting the start then yields 0, so the default sits at the clip start.
            long clamped = Math.max(defaultPosition, startOffset);
            window.defaultPositionUs = clamped;
            long end = this.endUs;
            if (end != -9223372036854775807L) {
                clamped = Math.min(clamped, end);
            }
            window.defaultPositionUs = clamped - startOffset;
        }
        // The millisecond start fields shift by the same offset, converted through usToMs, unless
        // they hold the sentinel.
        long startOffsetMs = ExecutorUtils.usToMs(startOffset);
        long presentationStart = window.presentationStartMs;
        if (presentationStart != -9223372036854775807L) {
            window.presentationStartMs = presentationStart + startOffsetMs;
        }
        long windowStart = window.windowStartMs;
        if (windowStart != -9223372036854775807L) {
            window.windowStartMs = windowStart + startOffsetMs;
        }
        return window;
    }
}
