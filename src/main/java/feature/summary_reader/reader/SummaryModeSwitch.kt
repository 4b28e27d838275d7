/*
 * A pill-shaped two-state switch view draws a rounded track, a circular indicator, and a start and
 * an end icon, with the indicator sliding between two thumb slots. onSizeChanged derives all
 * geometry from the view size and then re-applies the stored position. setIndicatorPosition either
 * jumps there or animates there through the ValueAnimator, whose updates route through
 * updateIndicatorPosition. That method moves the circle, crossfades both icon tints and
 * invalidates so onDraw repaints. A position set before the first layout is only stored and takes
 * effect once sizes are known.
 */
package feature.summary_reader.reader

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.miretra.books.R

class SummaryModeSwitch(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {
    companion object {
        const val STATE_INACTIVE = 0
    }

    /**
     * Kept even before layout so onSizeChanged can apply it later; 1 selects the end slot and
     * every other value selects the start slot.
     */
    var indicatorPosition: Int = STATE_INACTIVE
        private set

    private var cornerRadius = 0f
    private var centerY = 0f
    private var thumbPadding = 0f
    private var thumbSize = 0f
    private var startPosition = 0f
    private var endPosition = 0f
    private var indicatorX = 0f
    private var indicatorRadius = 0f
    /**
     * Distance between the two slot centers, used as the divisor for the tint fractions; it stays
     * 0 until onSizeChanged runs.
     */
    private var travelRange = 0f

    /**
     * Colors and paints are lazy, so resources are read on first use rather than during
     * construction.
     */
    private val inactiveColorHolder = lazy { ContextCompat.getColor(context, R.color.intermediate_gray) }
    private val activeColorHolder = lazy { ContextCompat.getColor(context, R.color.intermediate_magenta) }
    private val bgPaintHolder = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                color = context.getColor(R.color.pale_beige)
                style = Paint.Style.FILL
            }
    }
    private val bgStrokePaintHolder = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                strokeWidth = context.resources.getDimension(R.dimen.margin_x_small)
                color = context.getColor(R.color.main_black)
                style = Paint.Style.STROKE
            }
    }
    private val indicatorPaintHolder = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                color = context.getColor(R.color.pale_beige)
                style = Paint.Style.FILL
            }
    }

    private val trackBounds = RectF()
    private val trackStrokeBounds = RectF()

    private val startThumbRect = RectF()
    private val endThumbRect = RectF()
    /**
     * Each animation frame passes its interpolated x into updateIndicatorPosition, which redraws
     * the view.
     */
    private val animatorHolder = lazy {
        ValueAnimator()
            .apply {
                addUpdateListener {
                    updateIndicatorPosition(it.animatedValue as Float)
                }
            }
    }

    private val painIndicator get() = indicatorPaintHolder.value
    private val paintBg get() = bgPaintHolder.value
    private val valueAnimator get() = animatorHolder.value
    private val paintBgStroke get() = bgStrokePaintHolder.value
    private val colorInactive get() = inactiveColorHolder.value
    private val colorActive get() = activeColorHolder.value

    var startIcon: Drawable? = null
    var endIcon: Drawable? = null
    private val colorEvaluator = ArgbEvaluator()

    /**
     * Both icons come from the view's styled attributes, and the TypedArray is recycled once they
     * are read.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.SummaryModeSwitch)
            .apply {
                startIcon = getDrawableFromAttrs(R.styleable.SummaryModeSwitch_startIcon, context, this)
                endIcon = getDrawableFromAttrs(R.styleable.SummaryModeSwitch_endIcon, context, this)
            }
            .recycle()
    }

    fun setIndicatorPosition(
        position: Int,
        animate: Boolean,
    ) {
        indicatorPosition = position
        // Before onSizeChanged the track is empty and slot centers are unknown, so the position is
        // only stored; onSizeChanged calls this again.
        if (trackBounds.isEmpty) {
            return
        }
        val targetPosition = when (position) {
            1 -> endPosition
            else -> startPosition
        }
        if (animate) {
            valueAnimator.apply {
                // Starting from the current indicatorX lets a new request continue smoothly from
                // wherever a running animation stands.
                setFloatValues(indicatorX, targetPosition)
                start()
            }
        } else {
            updateIndicatorPosition(targetPosition)
        }
    }

    /**
     * At x equal to startPosition, the start icon fraction (endPosition - x) / travelRange is 1,
     * which gives full active color, and the end icon fraction is 0. With start 50, end 250 and x
     * 150, both icons get the midpoint blend.
     */
    fun updateIndicatorPosition(newX: Float) {
        indicatorX = newX
        // Icon tints crossfade between inactive and active as the indicator travels
        startIcon?.setTint(
            colorEvaluator.evaluate((endPosition - newX) / travelRange, colorInactive, colorActive) as Int
        )
        endIcon?.setTint(
            colorEvaluator.evaluate((indicatorX - startPosition) / travelRange, colorInactive, colorActive) as Int
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw order is track fill, then its outline, then the indicator circle, with the icons on
        // top of the circle.
        canvas.drawRoundRect(trackBounds, cornerRadius, cornerRadius, paintBg)
        canvas.drawRoundRect(trackStrokeBounds, cornerRadius, cornerRadius, paintBgStroke)
        canvas.drawCircle(indicatorX, centerY, indicatorRadius, painIndicator)
        startIcon?.draw(canvas)
        endIcon?.draw(canvas)
    }

    override fun onSizeChanged(
        width: Int,
        height: Int,
        oldWidth: Int,
        oldHeight: Int,
    ) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        trackBounds.set(0f, 0f, width.toFloat(), height.toFloat())
        trackStrokeBounds.set(trackBounds)
        // Insetting by half the stroke width keeps the whole outline inside the view bounds.
        trackStrokeBounds.inset(paintBgStroke.strokeWidth / 2f, paintBgStroke.strokeWidth / 2f)

        cornerRadius = trackBounds.height() / 2f
        // For a height of 100, thumbSize is 86, thumbPadding is 7 and indicatorRadius is 43.
        thumbSize = trackBounds.height() * 0.86f
        thumbPadding = (trackBounds.height() - thumbSize) / 2f
        indicatorRadius = thumbSize / 2f

        startThumbRect.set(thumbPadding, thumbPadding, thumbPadding + thumbSize, thumbPadding + thumbSize)
        endThumbRect.set(startThumbRect)
        // With a width of 300, the end slot's left edge becomes 300 - 86 - 7 = 207.
        endThumbRect.offsetTo(
            trackBounds.right - thumbSize - thumbPadding,
            endThumbRect.top,
        )
        // A quarter-width inset on each side leaves icons half the thumb size (86 becomes 43)
        // without moving the slot centers.
        val iconInset = startThumbRect.width() / 4f
        startThumbRect.inset(iconInset, iconInset)
        endThumbRect.inset(iconInset, iconInset)
        // roundOut gives the smallest integer Rect that contains the float slot.
        startIcon?.bounds = Rect().also { startThumbRect.roundOut(it) }
        endIcon?.bounds = Rect().also { endThumbRect.roundOut(it) }
        centerY = trackBounds.centerY()
        startPosition = startThumbRect.centerX()
        endPosition = endThumbRect.centerX()
        // In the 300 by 100 example, startPosition is 50, endPosition is 250 and travelRange is
        // 200.
        travelRange = endPosition - startPosition
        // The stored position is re-applied without animation, so a resize snaps the indicator to
        // its slot.
        setIndicatorPosition(indicatorPosition, false)
    }
}
