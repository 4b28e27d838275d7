package unnamed

import android.widget.Scroller
import project.common.widgets.view_pager.NoScrollViewPager

/** The scroller of a pager that changes pages in the pager's fixed scroll duration, however far it goes. */
class FixedSpeedScroller(private val pager: NoScrollViewPager) : Scroller(pager.context) {
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, pager.scrollsDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, pager.scrollsDuration)
    }
}
