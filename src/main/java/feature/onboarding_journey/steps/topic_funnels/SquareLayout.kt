/*
 * Frame layout that always measures itself as a square and measures its children against that
 * square side. An exact width sets the side, and an exact height can only shrink it. In any other
 * case the side is the larger padded size of the visible children, raised to the minimum size and
 * capped by any parent limit. The parent frame is then measured with an exact spec of that side in
 * both directions.
 */
package feature.onboarding_journey.steps.topic_funnels

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import kotlin.math.max
import kotlin.math.min

class SquareLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Returns FrameLayout.LayoutParams, which extend MarginLayoutParams, so the cast during
     * measuring succeeds for XML children.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        var width: Int
        var height: Int
        if (widthMode == MeasureSpec.EXACTLY) {
            // An exact width defines the side; an exact height may shrink it
            width = widthSize
            if (heightMode == MeasureSpec.EXACTLY) {
                // With exact width 300 and exact height 200, the side becomes 200.
                width = min(widthSize, heightSize)
            }
            height = width
            val newWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            //noinspection SuspiciousNameCombination
            super.onMeasure(newWidthSpec, newWidthSpec)
        } else {
            // Measure the children unconstrained to find the content size
            width = suggestedMinimumWidth
            height = suggestedMinimumHeight
            val count = childCount
            for (i in 0 until count) {
                val child = getChildAt(i)
                if (child.visibility != GONE) {
                    val lp = child.layoutParams as MarginLayoutParams

                    // Unspecified specs let each child report its natural size before the square
                    // side is chosen.
                    measureChildWithMargins(
                        child,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        0,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        0
                    )

                    width = max(width, child.measuredWidth + lp.leftMargin + lp.rightMargin)

                    height = max(height, child.measuredHeight + lp.topMargin + lp.bottomMargin)
                }
            }

            // Account for padding too
            width += paddingLeft + paddingRight
            height += paddingTop + paddingBottom

            // The side is the larger content dimension, at least the minimum size,
            // capped by the parent's limits
            var side = max(width, height)
            side = max(side, max(suggestedMinimumWidth, suggestedMinimumHeight))
            // With an AT_MOST width of 400 and an unspecified height, the limit is 400. Content of
            // 500 by 120 then yields a side of 400.
            val limit = min(
                if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize,
                if (heightMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else heightSize
            )
            side = min(side, limit)
            width = side
            height = side

            val newSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            super.onMeasure(newSpec, newSpec)
        }

        // Both width and height equal the square side, so this keeps the same size the parent
        // frame just computed.
        setMeasuredDimension(width, height)
    }
}
