/*
 * Keeps a dot indicator in step with a ViewPager. Scroll offsets move the indicator continuously,
 * and a page selection resyncs the dot count and current item only when scrolling has settled.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import platform.widget.pager_indicator.PagerIndicator;

public final class PagerIndicatorListener implements PageChangeCallback {
    public final PagerIndicator indicator;
    public final PagerBinding binding;
    /**
     * True while the scroll state is 0; it starts true so that a selection before any scroll is
     * applied.
     */
    public boolean settled;

    public PagerIndicatorListener(PagerBinding binding, PagerIndicator indicator) {
        this.indicator = indicator;
        this.binding = binding;
        settled = true;
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
        if (position == 0) {
            settled = true;
        } else settled = false;
    }

    @Override
    public final void onPageSelected(int position) {
        if (settled) {
            indicator.setDotCount(((PagerAdapterBase) binding.adapter).getCount());
            indicator.setCurrentPosition(((ViewPager) binding.pager).getCurrentItem());
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset) {
        float f = 0.0F;
        // Limits offset to 0..1; for example -0.2 becomes 0 and 1.3 becomes 1. A NaN offset fails
        // both comparisons and passes through unchanged.
        if (!(offset < 0.0F)) {
            f = 1.0F;
            if (!(offset > 1.0F)) {
                f = offset;
            }
        }
        indicator.setPageOffset(position, f);
    }
}
