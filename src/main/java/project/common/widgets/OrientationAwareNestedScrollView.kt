/*
 * Decides per gesture whether this scroll container may intercept touches. It stores the down
 * point, classifies each move by its dominant axis, and refuses interception when the view cannot
 * scroll either way along that axis. A flag that is set in startNestedScroll and cleared in
 * stopNestedScroll lets a new down end a nested scroll that is still active.
 */
package project.common.widgets

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class OrientationAwareNestedScrollView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs) {

    /**
     * This flag is read on each ACTION_DOWN to decide whether the incoming gesture must first end
     * the previous nested scroll.
     */
    private var nestedScrollActive: Boolean = false
    private val downPoint = PointF(0f, 0f)

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downPoint.set(e.x, e.y)

                // If we're in the middle of a nested scroll, end it by passing on a copy of the event as ACTION_UP.
                if (nestedScrollActive) {
                    val cancelEvent = MotionEvent.obtain(e)
                    cancelEvent.action = MotionEvent.ACTION_UP
                    val intercepted = super.onInterceptTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                    return intercepted
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx: Float = abs(e.x - downPoint.x)
                val dy: Float = abs(e.y - downPoint.y)
                // Ties count as horizontal. For example, a down at (100,100) and a move to
                // (130,110) give dx 30 and dy 10, so horizontal scrollability is checked.
                val scrollDirection: Int = if (dy > dx) 1 else -1 // 1 = vertical; -1 = horizontal

                val targetOrientationCanPanUp: Boolean =
                    if (scrollDirection == 1) canScrollVertically(-1) else canScrollHorizontally(-1)
                val targetOrientationCanPanDown: Boolean =
                    if (scrollDirection == 1) canScrollVertically(1) else canScrollHorizontally(1)

                val canScroll = targetOrientationCanPanUp || targetOrientationCanPanDown

                // Returning here skips super, so the parent's own handling never sees this move.
                if (!canScroll) return false
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        nestedScrollActive = true
        return super.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        super.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        nestedScrollActive = false
    }
}
