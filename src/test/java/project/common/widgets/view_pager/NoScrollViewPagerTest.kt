/*
 * Checks that NoScrollViewPager replaces ViewPager's scroller with a FixedSpeedScroller whose
 * duration follows scrollsDuration, and that the pager takes no touch events, so its pages change
 * only through code.
 */
package project.common.widgets.view_pager

import android.os.SystemClock
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FixedSpeedScroller

@RunWith(RobolectricTestRunner::class)
class NoScrollViewPagerTest {
    @Test
    fun pagesChangeOnlyFromCodeAndInTheFixedDuration() {
        val pager = NoScrollViewPager(RuntimeEnvironment.getApplication(), null)
        // mScroller is private to ViewPager, so reflection reads the field from the pager
        // instance.
        val scrollerField = ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }
        val scroller = scrollerField[pager]
        assertTrue(scroller is FixedSpeedScroller)

        pager.scrollsDuration = 750
        (scroller as FixedSpeedScroller).startScroll(0, 0, 100, 0, 20)
        assertTrue(scroller.duration == 750)

        val now = SystemClock.uptimeMillis()
        val swipe = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        // Both handlers return false for a down event, so the pager neither intercepts a swipe nor
        // consumes it.
        assertFalse(pager.onInterceptTouchEvent(swipe))
        assertFalse(pager.onTouchEvent(swipe))
    }
}
