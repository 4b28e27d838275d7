package unnamed

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

/**
 * Follows a pager's page in a row of numbered indicators: the indicator of the selected page is
 * selected, the others are not (kind 0, the only kind).
 */
class IndicatorPageListener(private val indicators: ViewGroup, private val kind: Int) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        for (index in 0 until indicators.childCount) {
            indicators.getChildAt(index).isSelected = index == position
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
