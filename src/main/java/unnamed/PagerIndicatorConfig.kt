/*
 * Links a dot indicator to a ViewPager. attachToPager sets the dot count and the current dot, then
 * adds a listener that moves the dots as the pages scroll and as a page is picked. It keeps the
 * pager and that listener, so detachFromPager can remove the same listener.
 */
package unnamed

import androidx.viewpager.widget.ViewPager
import platform.widget.pager_indicator.PagerIndicator

/** Joins a page indicator to a ViewPager: one dot a page, the current one following the scroll. */
class PagerIndicatorConfig : PagerIndicator.PagerAttacher<ViewPager> {
    private var pager: ViewPager? = null
    private var listener: ViewPager.OnPageChangeListener? = null

    override fun attachToPager(indicator: PagerIndicator, pager: ViewPager) {
        // A pager with no adapter gets zero dots. The count is read once here, so pages added
        // later do not change it.
        indicator.dotCount = pager.adapter?.count ?: 0
        indicator.currentPosition = pager.currentItem
        val follow = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                indicator.setPageOffset(position, positionOffset)

            override fun onPageSelected(position: Int) {
                indicator.currentPosition = position
            }
        }
        pager.addOnPageChangeListener(follow)
        this.pager = pager
        listener = follow
    }

    override fun detachFromPager() {
        // Only the listener added here is removed. Called before any attach, both fields are null
        // and nothing happens.
        listener?.let { pager?.removeOnPageChangeListener(it) }
        pager = null
        listener = null
    }
}
