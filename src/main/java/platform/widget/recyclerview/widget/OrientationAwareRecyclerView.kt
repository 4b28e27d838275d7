/*
 * Records where each gesture goes down, and on every move compares the horizontal and vertical
 * distance from that point to find the drag axis. If the layout manager cannot scroll along that
 * axis, the list does not intercept the move. A flag that follows the scroll listener makes a new
 * touch-down reach the base class as an up event while scrolling.
 */
package platform.widget.recyclerview.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent

import kotlin.math.abs

import unnamed.ScrollableListView

/**
 * List view that doesn't intercept touch moves along an axis its layout manager can't scroll,
 * so such drags stay with the child views.
 */
class OrientationAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScrollableListView(context, attrs) {

    /**
     * Follows the isScrolling value passed to the listener that init adds.
     */
    var sendCancelOnIntercept = false

    init {
        addListener { isScrolling: Boolean -> sendCancelOnIntercept = isScrolling }
    }

    private val lastTouchPoint = PointF(0f, 0f)

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // With no layout manager there is no axis to check, so the base class handles the event.
        val layoutManager = this.layoutManager ?: return super.onInterceptTouchEvent(e)

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchPoint.set(e.x, e.y)

                if (sendCancelOnIntercept) {
                    // Passes super a copy of the down event with its action set to ACTION_UP and
                    // returns the result. The copy comes from MotionEvent.obtain, so it is
                    // recycled afterwards.
                    val cancelEvent = MotionEvent.obtain(e).apply {
                        action = MotionEvent.ACTION_UP
                    }

                    val intercepted = super.onInterceptTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                    return intercepted
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Distances are measured from the down point, because lastTouchPoint is only set
                // on ACTION_DOWN. For example, dx 5 and dy 12 count as vertical; equal distances
                // count as horizontal.
                val dx = abs(e.x - lastTouchPoint.x)
                val dy = abs(e.y - lastTouchPoint.y)

                val canScroll = if (dy > dx) {
                    layoutManager.canScrollVertically()
                } else {
                    layoutManager.canScrollHorizontally()
                }

                // Returning false leaves this move with the child views.
                if (!canScroll) return false
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
