/*
 * A ViewPager that sizes itself to its tallest page and advances on its own while its window is
 * visible and no finger is down. The touch and visibility callbacks update two flags, then call
 * updateAutoScroll. That method posts or cancels autoScrollRunnable only when the combined state
 * changes.
 */
package feature.payment.subs.inapp.source_specified.screen.view_pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import unnamed.IndexedRunnable
import unnamed.Nl1
import unnamed.PagerCallback
import unnamed.PagerScroller

class PremiumBenefitsViewPager(
    c: Context,
    a: AttributeSet?
) : ViewPager(c, a) {

    private val autoScrollDelay = 4000L
    private var windowVisible = false
    private var touching = false
    /**
     * Records whether autoScrollRunnable is currently posted, so updateAutoScroll acts only on
     * transitions and never posts it twice.
     */
    private var autoScrollRunning = false

    val autoScrollRunnable = IndexedRunnable(this, 25)

    init {
        // Swap the pager's scroller via reflection
        try {
            // The fields are looked up by the literal names u and q0. If any lookup, read or
            // assignment throws, the trace is printed and the pager keeps its existing scroller.
            val mScrollerField = ViewPager::class.java.getDeclaredField("u")
            mScrollerField.isAccessible = true
            val viewPagerInterpolator = ViewPager::class.java.getDeclaredField("q0")
            viewPagerInterpolator.isAccessible = true
            // get(null) reads a static field. The safe cast passes null to PagerScroller if the
            // value is not an Interpolator.
            val mInterpolator = viewPagerInterpolator.get(null)
            mScrollerField[this] = PagerScroller(
                context,
                mInterpolator as? Interpolator,
                0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        b(PagerCallback(this, 0))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the flag here removes the pending callback on detach even if no visibility
        // change arrives first.
        windowVisible = false
        updateAutoScroll()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!isInEditMode) {
            val childCount = childCount

            // Find a size to accommodate everything
            var size = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Each child is measured with the pager's width spec and an unbounded height, so
                // the loop finds its natural height. For example, pages of 120 and 200 px give
                // size 200.
                child.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                val h = child.measuredHeight
                // If every child reports height 0, the result of the first super.onMeasure stands.
                if (h > size) size = h
            }

            // if we got one at least, set our height
            if (size != 0) super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            touching = true
            updateAutoScroll()
        } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            touching = false
            updateAutoScroll()
        }
        // Called on every event so that ancestors do not take over the gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(ev)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisible = visibility == View.VISIBLE
        updateAutoScroll()
    }

    override fun setAdapter(adapter: Nl1?) {
        // With no adapter, the limit falls back to 1000.
        setOffscreenPageLimit(adapter?.c() ?: 1000)
        super.setAdapter(adapter)
    }

    fun updateAutoScroll() {
        // For example, ACTION_DOWN makes this false and cancels the pending post. ACTION_UP makes
        // it true and posts again, which restarts the full 4000 ms wait.
        val running = windowVisible && !touching
        if (running != autoScrollRunning) {
            if (running) {
                postDelayed(autoScrollRunnable, autoScrollDelay)
            } else {
                removeCallbacks(autoScrollRunnable)
            }
            autoScrollRunning = running
        }
    }
}
