/*
 * Coordinates scrolling and flinging for one scrollable node and shares scroll deltas with a
 * nested-scroll parent. Offsets and velocities travel as Long values that pack two floats into
 * 32-bit halves. The helpers unpack the main-axis float, repack it, and flip its sign when
 * reverseDirection is set. performScroll runs a block inside scrollableState.scroll through
 * runInScrollScope. dispatchScroll lets the parent pre-scroll first, scrolls the rest on this
 * node, notifies the view's scroll listeners, and then offers the leftover to the parent's
 * post-scroll.
 */
package unnamed

import android.view.ViewTreeObserver
import androidx.compose.ui.Modifier
import java.lang.reflect.Method
import kotlin.math.abs
import kotlin.math.atan2

class ScrollDispatcher(
    var scrollableState: ScrollableState,
    var flingBehavior: FlingBehavior?,
    var overscroll: Overscroll?,
    var orientation: Orientation,
    var reverseDirection: Boolean,
    var parentNode: NestedScrollCoordinator,
    val layoutNode: Modifier.Node,
    val unitConverter: UnitConverter
) {

    /**
     * Only true while performScroll's block is running.
     */
    var isScrolling = false

    var mode: Byte = 1
    var deltaSource: DeltaSource = DefaultDeltaSource

    val preScrollCallback = ScrollCallback(this)
    val dispatchAction = ScrollAction(this, 26)

    fun isScrollInProgress(): Boolean {
        val fb = flingBehavior
        return scrollableState.isScrollInProgress ||
                scrollableState.isAnimating ||
                (fb != null && fb.isActive)
    }

    suspend fun performFling(
        velocity: Long,
        focusedStyle: Boolean
    ) {
        // When focusedStyle is set and overscroll is an OverscrollTarget, no fling happens at all.
        if (focusedStyle && overscroll is OverscrollTarget) return

        val axisCount = if (orientation == Orientation.Horizontal) 1 else 2
        val v = velocity.scale(axisCount, 0f, 0f)

        val flingAction = FlingAction(this, null)

        val fb = flingBehavior
        // The fling behaviour is used only when it exists and a scroll, animation or fling is in
        // progress; otherwise the action runs once with the converted velocity.
        if (fb != null && this.isScrollInProgress()) {
            fb.fling(v, flingAction)
        } else {
            flingAction.invoke(v.toVelocity())
        }
    }

    suspend fun performScroll(
        amount: Long
    ): Any {
        val scrollState = ScrollState()
        scrollState.value = amount

        isScrolling = true
        try {
            runInScrollScope(ScrollPriority.Default, ScrollOffset(this, scrollState, amount, null))
        } finally {
            isScrolling = false
        }
        return scrollState.value.toVelocity()
    }

    suspend fun runInScrollScope(priority: ScrollPriority, block: Function2<*, *, *>) {
        scrollableState.scroll(priority, ScrollBlock(13, null, this, block))
    }

    fun dispatchScroll(operation: DeltaSource, offset: Long, zStep: Int): Long {
        // The parent's pre-scroll consumes first; with no parent found, nothing is consumed (0L).
        val upResult = parentNode.node?.findParent()?.preScroll(zStep, offset) ?: 0L
        val userRequested = offset.subtract(upResult)

        val singleAxisDelta = if (orientation == Orientation.Horizontal) {
            userRequested.withAxisValue(0f, 1)
        } else {
            userRequested.withAxisValue(0f, 2)
        }

        // Reversal is applied on the way in and undone on the way out, so scrollBy sees
        // direction-adjusted values while the result stays in caller coordinates.
        val scrolled = reverseVector(
            fromMainAxisFloat(operation.scrollBy(toMainAxisFloat(reverseVector(singleAxisDelta))))
        )

        // Notify the view's scroll-changed listeners through the hidden dispatch method
        if (layoutNode.isAttached) {
            val elementView: ViewTreeObserver =
                (NodeViewLookup.requireView(layoutNode) as ScrollContainer).viewTreeObserver
            try {
                // The Method is cached in a static field so the reflective lookup happens once;
                // any exception is ignored and scrolling carries on.
                var cachedMethod: Method? = ScrollContainer.cachedMethod
                if (cachedMethod == null) {
                    cachedMethod = elementView.javaClass.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }
                    ScrollContainer.cachedMethod = cachedMethod
                }
                cachedMethod.invoke(elementView)
            } catch (e: Exception) {
            }
        }

        val remaining = userRequested.subtract(scrolled)

        val postUp = parentNode.node?.findParent()?.postScroll(scrolled, zStep, remaining) ?: 0L

        // Total consumption is the parent's pre-scroll plus this node's scroll plus the parent's
        // post-scroll; for example, 2 + 8 + 0 out of a request of 10 gives 10.
        return upResult.add(scrolled).add(postUp)
    }

    fun toMainAxisFloat(packedValue: Long): Float {
        // Horizontal reads the high 32 bits and vertical reads the low 32 bits, reinterpreted as a
        // float.
        return java.lang.Float.intBitsToFloat(if (orientation == Orientation.Horizontal) (packedValue shr 32).toInt() else (packedValue and 0xFFFFFFFFL).toInt())
    }

    fun fromMainAxisFloat(value: Float): Long {
        // Zero returns 0L at once; since -0f == 0f, a negative zero also gives 0L and loses its
        // sign bit.
        if (value == 0f) return 0L
        return if (orientation == Orientation.Horizontal) {
            (java.lang.Float.floatToRawIntBits(value).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(0f).toLong() and 0xFFFFFFFFL)
        } else {
            (java.lang.Float.floatToRawIntBits(0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)
        }
    }

    fun pickDominantAxis(vector: Long): Float {
        val x = java.lang.Float.intBitsToFloat((vector and 0xFFFFFFFFL).toInt())
        val y = java.lang.Float.intBitsToFloat((vector shr 32).toInt())
        // atan2(|x|, |y|) is at least π/4 exactly when |x| >= |y|; for example, x=3 and y=1 give
        // about 1.25, which takes the first branch.
        val ratio = atan2(abs(x), abs(y))
        return if (ratio >= Math.PI / 4) {
            if (orientation == Orientation.Vertical) x else 0f
        } else {
            if (orientation == Orientation.Horizontal) y else 0f
        }
    }

    fun reverseFloat(value: Float): Float {
        return if (reverseDirection) -value else value
    }

    fun reverseVector(vector: Long): Long {
        return if (reverseDirection) vector.multiply(-1f) else vector
    }
}
