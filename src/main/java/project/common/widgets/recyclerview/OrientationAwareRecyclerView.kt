/*
 * RecyclerView that decides touch interception from the swipe direction. On a down event it
 * records the touch point. On a move it measures the offset from that point and picks one of two
 * layout manager checks by the dominant axis. The event reaches the default interception logic
 * only if that check allows it.
 */
package project.common.widgets.recyclerview

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

import unnamed.InterceptStateListener

/**
 * RecyclerView that always return the correct touch intercept result based on swipe direction and list orientation
 */
class OrientationAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs) {
    /**
     * When true, a down event is replayed to the default logic as an up copy, and that result is
     * returned at once, skipping the direction logic for that event.
     */
    var interceptCancelEnabled: Boolean = false

    init {
        h(InterceptStateListener(this, 1))
    }

    /**
     * The anchor for move offsets. Every down event overwrites it, so offsets are measured from
     * the start of the current gesture.
     */
    val lastTouchPoint = PointF(0f, 0f)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val lm = layoutManager ?: return super.onInterceptTouchEvent(event)

        val canScroll = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastTouchPoint.set(event.x, event.y).also {
                if (interceptCancelEnabled) {
                    // The copy is recycled right after use, so the original event stays untouched
                    // for the rest of dispatch.
                    val cancelEvent = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_UP }
                    val intercepted = super.onInterceptTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                    return intercepted
                }
            }.let { true }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - lastTouchPoint.x)
                val dy = abs(event.y - lastTouchPoint.y)
                // For example, a move of 3 px across and 10 px down gives dy 10 > dx 3, so p()
                // decides. Equal offsets fall through to o().
                if (dy > dx) {
                    lm.p()
                } else {
                    lm.o()
                }
            }

            else -> true
        }

        // Returning false leaves the gesture with the children or the parent instead of letting
        // the list claim it.
        return if (canScroll) super.onInterceptTouchEvent(event) else false
    }
}
