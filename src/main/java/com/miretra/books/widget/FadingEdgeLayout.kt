/*
 * Fades the drawn children of a FrameLayout to transparent along any of its four padded edges.
 * Drawing happens in an offscreen layer: the children draw first, then a gradient rect is painted
 * with DST_IN for each enabled edge, which scales the children's alpha by the gradient's alpha.
 * dirtyFlags records which edge rects and shaders are stale. The constructor, onSizeChanged and
 * setPadding set bits in it, and dispatchDraw rebuilds and clears them just before drawing. Fade
 * lengths are clamped to the padded content size at rebuild time.
 */
package com.miretra.books.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.min
import unnamed.Styleable
import unnamed.obtainStyledAttributes
import unnamed.px

class FadingEdgeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) :
    FrameLayout(context, attrs) {
    internal companion object {
        /**
         * Only alpha matters under DST_IN. Start edges (top, left) go from transparent at the edge
         * to opaque inward, and end edges (bottom, right) fade to transparent toward the edge.
         */
        val startFadeColors = intArrayOf(Color.TRANSPARENT, Color.BLACK)
        val endFadeColors = intArrayOf(Color.BLACK, Color.TRANSPARENT)
    }

    private var fadeTop = false
    private var fadeBottom = false
    private var fadeLeft = false
    private var fadeRight = false

    /**
     * All four lengths start from the same 80.px default, and attributes may override each one
     * separately.
     */
    private var topFadeLength = 80.px
    private var bottomFadeLength = topFadeLength
    private var leftFadeLength = topFadeLength
    private var rightFadeLength = topFadeLength

    private val topPaint: Paint
    private val bottomPaint: Paint
    private val leftPaint: Paint
    private val rightPaint: Paint

    private val topRect = Rect()
    private val bottomRect = Rect()
    private val leftRect = Rect()
    private val rightRect = Rect()

    /**
     * Bitmask of UPDATE_* bits for the edges whose rect and shader must be rebuilt on the next
     * dispatchDraw.
     */
    private var dirtyFlags = 0

    init {
        // DST_IN keeps the layer's existing pixels only where the painted gradient has alpha,
        // scaled by that alpha. One mode object is shared by all four paints.
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        topPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { setXfermode(xfermode) }
        bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { setXfermode(xfermode) }
        leftPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { setXfermode(xfermode) }
        rightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { setXfermode(xfermode) }

        attrs.obtainStyledAttributes(context, Styleable.FadingEdgeLayout) {
            getInt(0, 0).let {
                // Example: a flag value of 0x5 enables top and left, leaving bottom and right
                // unfaded.
                fadeTop = it and 0x1 == 0x1
                fadeBottom = it and 0x2 == 0x2
                fadeLeft = it and 0x4 == 0x4
                fadeRight = it and 0x8 == 0x8
            }

            // The attribute indices here are 4 top, 1 bottom, 2 left and 3 right, which is not the
            // order of the fade bits.
            topFadeLength =
                    getDimensionPixelSize(4, topFadeLength)
            bottomFadeLength =
                    getDimensionPixelSize(1, bottomFadeLength)
            leftFadeLength =
                    getDimensionPixelSize(2, leftFadeLength)
            rightFadeLength =
                    getDimensionPixelSize(3, rightFadeLength)

            // Only enabled edges with a positive length start dirty, which matches the checks that
            // later draw them.
            if (fadeTop && topFadeLength > 0) dirtyFlags = dirtyFlags or UPDATE_TOP
            if (fadeLeft && leftFadeLength > 0) dirtyFlags = dirtyFlags or UPDATE_LEFT
            if (fadeBottom && bottomFadeLength > 0) dirtyFlags = dirtyFlags or UPDATE_BOTTOM
            if (fadeRight && rightFadeLength > 0) dirtyFlags = dirtyFlags or UPDATE_RIGHT
        }
    }

    /**
     * Null positions spread the colours evenly from the start point to the end point. CLAMP
     * extends the end colours beyond them.
     */
    private fun createGradient(
        left: Int, top: Int, right: Int, bottom: Int, colors: IntArray,
    ) = LinearGradient(
        left.toFloat(), top.toFloat(),
        right.toFloat(), bottom.toFloat(),
        colors,
        null,
        Shader.TileMode.CLAMP,
    )

    override fun dispatchDraw(canvas: Canvas) {
        val width = width
        val height = height

        val fadeMode = fadeTop || fadeBottom || fadeLeft || fadeRight
        // Skipping the layer here avoids offscreen work when nothing would fade or there is no
        // area to draw.
        if (visibility == View.GONE || width == 0 || height == 0 || !fadeMode) {
            super.dispatchDraw(canvas)
            return
        }


        if (dirtyFlags and UPDATE_TOP == UPDATE_TOP) {
            dirtyFlags = dirtyFlags and UPDATE_TOP.inv()

            // Example: height 100 with 10 padding at top and bottom leaves 80, so a fade length of
            // 120 clamps to 80 and covers the whole content height.
            val fadeTopLength = min(topFadeLength, height - paddingTop - paddingBottom)
            val padLeft = paddingLeft
            val padTop = paddingTop

            topRect.set(padLeft, padTop, width - paddingRight, padTop + fadeTopLength)
            topPaint.shader =
                    createGradient(
                        padLeft,
                        padTop,
                        padLeft,
                        padTop + fadeTopLength,
                        startFadeColors
                    )
        }

        if (dirtyFlags and UPDATE_LEFT == UPDATE_LEFT) {
            dirtyFlags = dirtyFlags and UPDATE_LEFT.inv()

            val fadeHorizontalLength = min(leftFadeLength, width - paddingLeft - paddingRight)
            val padLeft = paddingLeft
            val padTop = paddingTop

            leftRect.set(
                padLeft,
                padTop,
                padLeft + fadeHorizontalLength,
                height - paddingBottom
            )
            leftPaint.shader =
                    createGradient(
                        padLeft,
                        padTop,
                        padLeft + fadeHorizontalLength,
                        padTop,
                        startFadeColors
                    )
        }

        if (dirtyFlags and UPDATE_BOTTOM == UPDATE_BOTTOM) {
            dirtyFlags = dirtyFlags and UPDATE_BOTTOM.inv()

            // The rect ends at the inner bottom padding and extends upward by the clamped length.
            // For example, top padding 10, space 80 and length 30 give rows 60 to 90.
            val fadeVerticalSpace = height - paddingTop - paddingBottom
            val fadeBottomLength = min(bottomFadeLength, fadeVerticalSpace)
            val padLeft = paddingLeft
            val padTop = paddingTop

            bottomRect.set(
                padLeft,
                padTop + fadeVerticalSpace - fadeBottomLength,
                width - paddingRight,
                padTop + fadeVerticalSpace
            )
            bottomPaint.shader =
                    createGradient(
                        padLeft,
                        padTop + fadeVerticalSpace - fadeBottomLength,
                        padLeft,
                        padTop + fadeVerticalSpace,
                        endFadeColors
                    )
        }

        if (dirtyFlags and UPDATE_RIGHT == UPDATE_RIGHT) {
            dirtyFlags = dirtyFlags and UPDATE_RIGHT.inv()

            // This mirrors the bottom case horizontally: the rect ends at the inner right padding
            // edge and extends left by the clamped length.
            val fadeHorizontalSpace = width - paddingLeft - paddingRight
            val fadeHorizontalLength = min(rightFadeLength, fadeHorizontalSpace)
            val padLeft = paddingLeft
            val padTop = paddingTop

            rightRect.set(
                padLeft + fadeHorizontalSpace - fadeHorizontalLength,
                padTop,
                padLeft + fadeHorizontalSpace,
                height - paddingBottom
            )
            rightPaint.shader =
                    createGradient(
                        padLeft + fadeHorizontalSpace - fadeHorizontalLength,
                        padTop,
                        padLeft + fadeHorizontalSpace,
                        padTop,
                        endFadeColors
                    )
        }

        // The layer confines DST_IN to the children's pixels. Without it, the gradients would also
        // erase whatever was drawn beneath this view.
        val restoreCount =
            canvas.saveLayer(0f, 0f, this.width.toFloat(), this.height.toFloat(), null)
        super.dispatchDraw(canvas)

        if (fadeTop && topFadeLength > 0) {
            canvas.drawRect(topRect, topPaint)
        }

        if (fadeBottom && bottomFadeLength > 0) {
            canvas.drawRect(bottomRect, bottomPaint)
        }

        if (fadeLeft && leftFadeLength > 0) {
            canvas.drawRect(leftRect, leftPaint)
        }

        if (fadeRight && rightFadeLength > 0) {
            canvas.drawRect(rightRect, rightPaint)
        }

        // Restoring composites the faded layer back onto the parent canvas.
        canvas.restoreToCount(restoreCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The marked edges get their rects and shaders rebuilt from the new size on the next draw.
        if (w != oldw) dirtyFlags = dirtyFlags or (UPDATE_LEFT or UPDATE_RIGHT)
        if (h != oldh) dirtyFlags = dirtyFlags or (UPDATE_TOP or UPDATE_BOTTOM)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Each side is compared before super, while the old padding is still readable. After the
        // call every side would look unchanged.
        if (paddingLeft != left) dirtyFlags = dirtyFlags or UPDATE_LEFT
        if (paddingTop != top) dirtyFlags = dirtyFlags or UPDATE_TOP
        if (paddingRight != right) dirtyFlags = dirtyFlags or UPDATE_RIGHT
        if (paddingBottom != bottom) dirtyFlags = dirtyFlags or UPDATE_BOTTOM

        super.setPadding(left, top, right, bottom)
    }
}

/**
 * These use the same bit values as the fade flag attribute for top, bottom, left and right.
 */
private const val UPDATE_TOP = 0x1
private const val UPDATE_BOTTOM = 0x2
private const val UPDATE_LEFT = 0x4
private const val UPDATE_RIGHT = 0x8
