/*
 * Computes a colour for the pager's scroll position. It blends the current page's colour with that
 * of the neighbour being scrolled toward, weighted by the absolute page fraction; colours repeat
 * every size pages.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class PagerOffsetProvider implements Function0 {

    public final RepositoryScope pagerState;
    public final List offsets;
    public final int size;
    public final int pageCount;

    public PagerOffsetProvider(RepositoryScope pagerState, List offsets, int size, int pageCount) {
        this.pagerState = pagerState;
        this.offsets = offsets;
        this.size = size;
        this.pageCount = pageCount;
    }

    @Override
    public Object invoke() {
        ContentBinder pager = this.pagerState;
        int currentPage = ((ParcelableIntValue) pager.scrollPosition.currentPageState).get();
        float fraction = pager.getFraction();
        long currentColor = ((Color2) offsets.get(currentPage % size)).value;
        int targetPage;
        if (pageCount > 1) {
            int maxPageIndex = pageCount - 1;
            // The target is the next or previous page by the fraction's sign, clamped to
            // 0..pageCount-1. For example, page 4 with fraction -0.25, size 3 and pageCount 6
            // blends offsets[1] toward offsets[0] with 0.25.
            int updatedPage = currentPage + (int) Math.signum(fraction);
            targetPage = RangeFactory.clamp(updatedPage, 0, maxPageIndex);
        } else {
            targetPage = 0;
        }

        long targetColor = ((Color2) offsets.get(targetPage % size)).value;
        long interpolatedColor = StateFlowFactory.interpolate(currentColor, targetColor, Math.abs(fraction));

        return new Color2(interpolatedColor);
    }
}
