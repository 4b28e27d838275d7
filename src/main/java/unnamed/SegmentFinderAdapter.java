/*
 * Adapts a SegmentSource to Android's SegmentFinder by forwarding each of the four boundary
 * queries to the wrapped source. Offsets and results pass through unchanged.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {

    public final SegmentSource wrapped;

    public SegmentFinderAdapter(SegmentSource finder) {
        super();
        this.wrapped = finder;
    }

    public final int nextEndBoundary(int offset) {
        return wrapped.nextEndBoundary(offset);
    }

    public final int nextStartBoundary(int offset) {
        return wrapped.nextStartBoundary(offset);
    }

    public final int previousEndBoundary(int offset) {
        return wrapped.previousEndBoundary(offset);
    }

    public final int previousStartBoundary(int offset) {
        return wrapped.previousStartBoundary(offset);
    }
}
