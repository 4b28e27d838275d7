/*
 * Holds an observable page range around a current page. The page is rounded down to a multiple of
 * 30, and the range runs from 100 below that, floored at 0, to 130 above it. setPage recomputes
 * the range and publishes a new one only when the page changes.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class PageRangeState implements f9d {
    public int page;
    public final yp9 rangeState;

    public PageRangeState(int page) {
        IntRange range;
        // Start of the 30-page window, widened by 100 on both sides
        int windowStart = (page / 30) * 30;
        // For page 245, windowStart is 240 and the range is 140..370. For page 10, windowStart is
        // 0 and the lower bound is clamped, giving 0..130.
        range = tra.g(Math.max(windowStart - 100, 0), windowStart + 130);
        this.rangeState = new yp9(range, fc6.i);
        this.page = page;
    }

    @Override
    public final Object getValue() {
        return (IntRange) this.rangeState.getValue();
    }

    public final void setPage(int page) {
        // Passing the current page again leaves rangeState untouched.
        if (page != this.page) {
            this.page = page;
            int windowStart = (page / 30) * 30;
            this.rangeState.setValue(tra.g(Math.max(windowStart - 100, 0), windowStart + 130));
        }
    }
}
