package project.common.widgets.view_pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import unnamed.FixedSpeedScroller

open class NoScrollViewPager @Throws(IllegalAccessException::class, NoSuchFieldException::class) constructor(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    /**
     * The scroll duration (default is 400).
     */
    var scrollsDuration: Int = 400

    init {
        // Init scroller
        val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
        mScroller.isAccessible = true
        mScroller[this] = FixedSpeedScroller(this)
    }

    /**
     * Final so subclasses cannot re-enable swiping; pages change only from code.
     */
    final override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Never allow swiping to switch between pages
        return false
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // Never allow swiping to switch between pages
        return false
    }

}
