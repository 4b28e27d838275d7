/*
 * A view that draws a vertical dashed line down its center and reveals it from the top as a phase
 * runs from 0 to 1. onSizeChanged builds the full line and the dash effect. setPhase copies the
 * matching leading part into drawnPath, and onDraw strokes only that part. restartAnimation drives
 * setPhase through an ObjectAnimator.
 */
package feature.onboarding_journey.steps.additional_questions

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import com.miretra.books.R
import unnamed.ColorResolver
import unnamed.DensityUtils

class DashedLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    constructor(context: Context) : this(context, null)

    private val pathMeasure = PathMeasure()
    private var segmentPath = Path()
    private var drawnPath = Path()
    private var linePath = Path()

    /**
     * The dash lengths, 8 on and 4 off, go through DensityUtils.toPx.
     */
    private val dashOn = DensityUtils.toPx(8f)
    private val dashOff = DensityUtils.toPx(4f)

    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DensityUtils.toPx(2f)
        paint.color = ColorResolver.resolveColor(
            this,
            R.attr.colorOnSurfaceDisabled
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(drawnPath, dashPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        linePath = linePath.apply {
            reset()
            moveTo(measuredWidth / 2f, 0f)
            lineTo(measuredWidth / 2f, measuredHeight.toFloat())
        }

        val dashPathEffect = DashPathEffect(
            floatArrayOf(dashOn, dashOff),
            0f
        )
        dashPaint.pathEffect = dashPathEffect
    }

    fun setPhase(phase: Float) {
        pathMeasure.setPath(linePath, false)
        // For example, a 200 px tall view at phase 0.5 gives a distance of 100, so the top half is
        // drawn. Before onSizeChanged the line is empty and nothing shows.
        val pathLength = pathMeasure.length
        val distance = phase * pathLength

        segmentPath.reset()
        drawnPath.reset()
        pathMeasure.getSegment(0f, distance, segmentPath, true)
        drawnPath.addPath(segmentPath)

        invalidate()
    }

    companion object {

        @JvmStatic
        fun restartAnimation(v: DashedLineView) {
            // Fresh paths drop what an earlier run drew.
            v.segmentPath = Path()
            v.drawnPath = Path()

            // The "phase" property name makes the animator call setPhase, which grows the line
            // over 400 ms.
            ObjectAnimator.ofFloat(v, "phase", 0f, 1f)
                .setDuration(400L)
                .start()
        }
    }
}
