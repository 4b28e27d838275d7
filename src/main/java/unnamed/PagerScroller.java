/*
 * The scroller a code-driven pager settles its pages with: every scroll takes the pager's own
 * duration, whatever the pager asks for.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import platform.widget.view_pager.widget.NoScrollViewPager;

public final class PagerScroller extends Scroller {
    public final NoScrollViewPager pager;

    public PagerScroller(NoScrollViewPager pager) {
        super(pager.getContext(), new DecelerateInterpolator());
        this.pager = pager;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, pager.getScrollsDuration());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, pager.getScrollsDuration());
    }
}
