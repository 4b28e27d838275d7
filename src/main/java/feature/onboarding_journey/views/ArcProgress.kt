/*
 * Draws a semicircular progress gauge: a full upper half-arc in the border paint, with an arc in
 * the progress paint over it whose sweep grows with progress on a 0 to 100 scale. onMeasure fixes
 * the height to half the width and fits the arc bounds inside the thicker stroke, and onDraw uses
 * those bounds. setProgress clamps the value, notifies the listener and requests a redraw.
 * animateProgress drives setProgress through an ObjectAnimator, so the listener hears every
 * animated frame.
 */
package feature.onboarding_journey.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.Keep

import com.miretra.books.R

import kotlin.random.Random
import kotlin.random.asJavaRandom

import unnamed.Dimens
import unnamed.OnProgressChangeListener
import unnamed.ThemeColors

class ArcProgress constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    private val progressPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val borderPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val arcBounds = RectF()
    private var progress = 0f
    private var onProgressChangeListener: OnProgressChangeListener? = null

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ArcProgress,
            0,
            0,
        ).apply {
            progressPaint.strokeWidth =
                this.getDimension(R.styleable.ArcProgress_apStrokeWidth, defaultProgressStrokeWidth)
            progressPaint.color = this.getColor(
                R.styleable.ArcProgress_apColor,
                ThemeColors.fromAttr(this@ArcProgress, R.attr.colorPrimary),
            )

            borderPaint.strokeWidth = this
                .getDimension(
                    R.styleable.ArcProgress_apBorderStrokeWidth,
                    defaultBorderStrokeWidth,
                )
            borderPaint.color = this.getColor(
                R.styleable.ArcProgress_apBorderColor,
                ThemeColors.fromAttr(this@ArcProgress, R.attr.colorPanelPrimaryBorder),
            )

            // This runs before any listener can be set, so the initial value reaches no listener;
            // setProgress clamps the value a second time.
            setProgress(this.getFloat(R.styleable.ArcProgress_apProgress, progress).coerceIn(0f, 100f))
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Angles start at 180 degrees, the left end, and sweep clockwise over the top, so a sweep
        // of 180 degrees covers the whole half circle.
        canvas.drawArc(
            arcBounds,
            180f,
            180f,
            false,
            borderPaint,
        )
        // The sweep maps progress onto the half circle: a progress of 50 gives 90 degrees, ending
        // at the top.
        canvas.drawArc(
            arcBounds,
            180f,
            (progress / 100f) * 180,
            false,
            progressPaint,
        )
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        // The view only shows the upper half of the arc, so it is half as tall as it is wide
        val height = width / 2

        val progressStrokeWidth = progressPaint.strokeWidth
        val borderStrokeWidth = borderPaint.strokeWidth
        // This is half of the thicker stroke, used as the inset so neither arc's stroke is cut off
        // at the view's edges.
        val strokeWidth = (if (progressStrokeWidth < borderStrokeWidth) borderStrokeWidth else progressStrokeWidth) / 2

        // The oval is twice the usable height, so only its upper half shows. Example: width 400
        // and strokes of 28 give an inset of 14 and bounds 14,14,386,358. The centre is then at y
        // 186, so the arc ends plus half a stroke reach 200, the view height.
        arcBounds.set(
            strokeWidth,
            strokeWidth,
            width - strokeWidth,
            (height - strokeWidth - strokeWidth / 2) * 2,
        )

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY))
    }

    fun setOnProgressChangeListener(onProgressChangeListener: OnProgressChangeListener) {
        this.onProgressChangeListener = onProgressChangeListener
    }

    /**
     * This is kept because the ObjectAnimator in animateProgress finds this setter by reflection
     * from the property name "progress".
     */
    @Keep
    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 100f)
        onProgressChangeListener?.onProgress(this.progress)
        invalidate()
    }

    fun animateProgress(progress: Float, endAction: () -> Unit) {
        val animator = ObjectAnimator.ofFloat(this, "progress", this.progress, progress).apply {
            duration = 2000L
            // nextInt(450) yields 0 to 449, so the start delay ranges from -150 to 299 ms.
            startDelay = Random.asJavaRandom().nextInt(450) - 150L
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // The animator calls onAnimationEnd on cancel as well as on normal completion, so
                // endAction runs in both cases.
                override fun onAnimationEnd(animation: Animator) {
                    endAction()
                }
            })
        }
        animator.start()
    }

    companion object {
        private val defaultProgressStrokeWidth = Dimens.dpToPxF(14f)
        private val defaultBorderStrokeWidth = Dimens.dpToPxF(14f)
    }
}
