/*
 * Snap behavior for a pager. computeDelta shortens a fling distance by the average size of the
 * visible items. computeSnapOffset finds the nearest snap offsets behind and ahead among the
 * visible items and picks one based on the fling velocity. Both read the current layout info from
 * the PagerScrollState.
 */
package unnamed;

import java.util.List;

public final class ScrollSnapCalculator implements SnapProvider {
    public final SnapAnchor scrollBar;
    public final PagerScrollState renderer;

    public ScrollSnapCalculator(PagerScrollState state, SnapAnchor anchor) {
        this.renderer = state;
        this.scrollBar = anchor;
    }

    @Override
    public final float computeDelta(float f, float f2) {
        // The result keeps the sign of f2, but its size is reduced by the integer average item
        // size and clamped at zero. Items of 100 and 200 average 150, so f2 = -400 gives -250 and
        // f2 = 100 gives 0. With no visible items the average is 0 and the distance passes through
        // unchanged.
        float distance = Math.abs(f2);
        List list = this.renderer.layoutInfo().visibleItems;
        int i = 0;
        if (!list.isEmpty()) {
            int size = list.size();
            int size2 = list.size();
            int i2 = 0;
            while (i < size2) {
                i2 += ((PageItemInfo) list.get(i)).size;
                i++;
            }
            // Average size of the visible items.
            i = i2 / size;
        }
        distance -= (float) i;
        if (distance < 0.0f) {
            distance = 0.0f;
        }
        return Math.signum(f2) * distance;
    }

    @Override
    public final float computeSnapOffset(float f) {
        int z;
        float f2;
        PagerScrollState state = this.renderer;
        List list = state.layoutInfo().visibleItems;
        int size = list.size();
        // f3 tracks the largest offset at or below zero and f4 the smallest at or above zero. Each
        // stays infinite when no item falls on its side.
        float f3 = Float.NEGATIVE_INFINITY;
        float f4 = Float.POSITIVE_INFINITY;
        for (int i = 0; i < size; i++) {
            PageItemInfo item = (PageItemInfo) list.get(i);
            if (item == null || !item.excluded) {
                PagerLayoutInfo layoutInfo = state.layoutInfo();
                // For vertical orientation this takes the low 32 bits of viewportSize; otherwise
                // it takes the high 32 bits.
                int i2 = (int) (layoutInfo.orientation == Orientation.Vertical ? layoutInfo.viewportSize() & 4294967295L : layoutInfo.viewportSize() >> 32);
                f2 = LayoutHelpers.snapDistance(i2, -state.layoutInfo().beforeContentPadding, state.layoutInfo().afterContentPadding, item.size, item.offset, item.index, this.scrollBar, state.layoutInfo().spacing);
                if (f2 <= 0.0f && f2 > f3) {
                    f3 = f2;
                }
                if (f2 >= 0.0f && f2 < f4) {
                    f4 = f2;
                }
            }
        }
        ScreenDensity density = ((PagerLayoutInfo) state.layoutInfoState.getValue()).density;
        // A speed below 400 density units, converted to pixels, counts as slow (z = 0) and snaps
        // to the nearer side, with ties going to f4. A fast positive velocity takes f4 and a fast
        // negative one takes f3.
        if (Math.abs(f) < density.toPx(400.0f)) {
            z = 0;
        } else {
            if (f > 0.0f) {
                z = 1;
            } else {
                z = 2;
            }
        }
        if (!CommonUtils2.intsEqual(z, 0)) {
            if (CommonUtils2.intsEqual(z, 1)) {
                f = f4;
            } else if (CommonUtils2.intsEqual(z, 2)) {
                f = f3;
            } else {
                f = 0.0f;
            }
        } else if (Math.abs(f4) <= Math.abs(f3)) {
            f = f4;
        } else {
            f = f3;
        }
        // An offset that is still infinite means there was no candidate on that side, so it
        // becomes 0 and no snap happens.
        if (f == Float.POSITIVE_INFINITY) {
            f = 0.0f;
        }
        if (f == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        }
        return f;
    }
}
