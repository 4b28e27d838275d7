/*
 * Draws a row of vertical round-capped bars whose heights are fractions in levels, and animates
 * them. onMeasure sizes the width from the bar count, stroke and gap, onSizeChanged sets the
 * padded bounds, and onDraw centers each bar inside them. startAnimation ramps the bars to random
 * heights and then loops them up and down, while animateToLevels shrinks them to zero. Each of the
 * two cancels the animatorSet that is already running before it starts its own.
 */
package feature.summary_reader.reader.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import com.miretra.books.R
import kotlin.random.Random
import unnamed.DensityUtils
import unnamed.ThemeColors

class EqualizerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Bar heights as fractions of the bounds height, kept in 0..1 by the animators; the array
     * length sets the bar count.
     */
    var levels = FloatArray(0)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
    }

    private val bounds = RectF()
    private var barGap = DensityUtils.dp(2)
    private var animatorSet: AnimatorSet? = null

    init {
        // Attributes are read by styleable index: 3 is the bar count (default 5), 2 the bar width
        // used as the stroke width (default 15dp), 1 the gap, and 0 the color, falling back to the
        // theme's colorPrimary.
        context.obtainStyledAttributes(attrs, R.styleable.EqualizerView).apply {
            levels = FloatArray(getInt(3, 5))
            paint.strokeWidth = getDimensionPixelSize(
                2,
                DensityUtils.dp(15)
            ).toFloat()
            barGap = getDimensionPixelSize(
                1,
                barGap
            )
            paint.color = when {
                hasValue(0) -> getColor(0, 0)
                else -> ThemeColors.getThemeColor(R.attr.colorPrimary, this@EqualizerView)
            }

            recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Round caps reach half a stroke past each end of a line, so this inset plus one pixel
        // keeps them inside the view.
        val backgroundPadding = (paint.strokeWidth / 2f + 1).toInt()
        val left = (paddingLeft + backgroundPadding).toFloat()
        val top = (paddingTop + backgroundPadding).toFloat()
        val right = (w - paddingRight - backgroundPadding).toFloat()
        val bottom = (h - paddingBottom - backgroundPadding).toFloat()

        bounds.set(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 5 bars of 15px with 2px gaps and no padding give 5*15 + 4*2 = 83px.
        val width = (levels.size * paint.strokeWidth +
                (levels.size - 1) * barGap + paddingLeft + paddingRight).toInt()
        setMeasuredDimension(
            width, getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for ((index, animated) in levels.withIndex()) {
            val x = paddingStart + paint.strokeWidth / 2 +
                    (paint.strokeWidth + barGap) * index
            val barHeight = bounds.height() * animated
            // A level of 0.5 in 100px bounds gives a 50px bar running from 25px to 75px below
            // bounds.top.
            val startY = (bounds.height() - barHeight) / 2f + bounds.top
            val endY = startY + barHeight

            canvas.drawLine(x, startY, x, endY, paint)
        }
    }

    fun startAnimation() {
        animatorSet?.cancel()

        val loopedAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 600
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE

            // Each bar moves up or down and turns around at the bounds
            val goingUp = levels.map { true }.toBooleanArray()
            // Null before the first frame, so the delta on that frame is zero.
            var lastFraction: Float? = null
            addUpdateListener { animation ->
                val fraction = animation.animatedFraction
                var delta = fraction - (lastFraction ?: fraction)
                // The fraction wraps back to near 0 on each repeat, so a last value of 0.95 and a
                // current one of 0.05 give -0.9 + 1 = 0.1.
                if (delta < 0) delta += 1
                lastFraction = fraction
                for (index in levels.indices) {
                    val step = if (goingUp[index]) delta else -delta
                    val level = (levels[index] + step).coerceIn(0f, 1f)
                    // A bar reverses when it reaches 0 or 1, so it bounces, and each 600ms cycle
                    // moves every bar one full unit.
                    if (level == 0f || level == 1f) goingUp[index] = !goingUp[index]
                    levels[index] = level
                }
                invalidate()
            }
        }

        val startAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()

            val from = levels.map { it }.toFloatArray()
            val to = levels.map {
                Random.nextFloat()
            }.toFloatArray()
            addUpdateListener { animation ->
                val fraction = animation.animatedFraction
                // A new array is assigned on each frame; the loop listener reads the levels field,
                // so it continues from these heights.
                levels = FloatArray(from.size) { index ->
                    from[index] + (to[index] - from[index]) * fraction
                }
                invalidate()
            }
        }

        animatorSet = AnimatorSet().apply {
            play(startAnimator).before(loopedAnimator)
            start()
        }
    }

    fun animateToLevels() {
        animatorSet?.cancel()

        val finalAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = AccelerateInterpolator()

            // Snapshot taken when the method is called; each bar then scales down to zero,
            // speeding up toward the end.
            val startLevels = levels.map { it }.toFloatArray()
            addUpdateListener { animation ->
                val fraction = animation.animatedFraction
                levels = FloatArray(startLevels.size) { index ->
                    startLevels[index] * (1 - fraction)
                }
                invalidate()
            }
        }

        animatorSet = AnimatorSet().apply {
            play(finalAnimator)
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the infinite loop so that it no longer invalidates a detached view.
        animatorSet?.cancel()
        super.onDetachedFromWindow()
    }

}
