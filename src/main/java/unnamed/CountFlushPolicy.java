/*
 * Flush trigger that counts every event passed to setAnalytics. It reports enabled once the count
 * reaches flushAt and stays enabled until reset sets the count back to zero.
 */
package unnamed;

public final class CountFlushPolicy implements SegmentPlugin {
    public int count;
    public int flushAt;

    public CountFlushPolicy(int flushAt) {
        this.flushAt = flushAt;
        // Any flushAt below 1 falls back to 20; for example, 0 or -5 both give 20.
        this.flushAt = flushAt < 1 ? 20 : flushAt;
    }

    @Override
    public final boolean isEnabled() {
        return this.count >= this.flushAt;
    }

    @Override
    public final void attach(Plugin2 analytics) {
    }

    @Override
    public final void setAnalytics(com.segment.analytics.kotlin.core.a event) {
        event.getClass();
        ++this.count;
    }

    @Override
    public final void reset() {
        this.count = 0;
    }
}
