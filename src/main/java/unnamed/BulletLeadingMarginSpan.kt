/*
 * Draws a marker in the leading margin of the line where this span starts, briefly reconfiguring
 * the shared Paint for fill or stroke, color or shader, and alpha, then putting it back. The
 * constructor turns originX plus leftEdge, and rightEdge, into integer offsets. drawLeadingMargin
 * uses startOffset to place the marker, and getLeadingMargin derives the indent from marginWidth.
 * The painting itself is handed to MarginMarkerDraw, which gets the packed origin, direction,
 * canvas, paint and the computed position.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import kotlin.math.round

/**
 * A [LeadingMarginSpan] that draws a marker at the start of its paragraph, using an optional
 * brush and a fill or stroke draw style.
 *
 * @param brush Optional brush for coloring the drawing.
 * @param brushAlpha Alpha for the brush. Specify [Float.NaN] to leave the paint's alpha
 *   unchanged.
 */
class BulletLeadingMarginSpan(
    val textSource: ModifierFactory,
    val originX: Float,
    val originY: Float,
    leftEdge: Float,
    val brush: FrameDrawer?,
    val brushAlpha: Float,
    val drawStyle: ResultHandler,
    val lineInfo: Timeline2,
    rightEdge: Float,
) : LeadingMarginSpan {

    /**
     * Sum of originX and leftEdge before rounding: for example, originX 4.3 and leftEdge 2.0 give
     * 6.3.
     */
    val startOffset: Int = Rounding.toNearestInt(originX + leftEdge)
    /**
     * Negative when rightEdge rounds below startOffset. Only then does getLeadingMargin report a
     * margin: rightEdge 2 and startOffset 6 give -4, which is reported as 4.
     */
    val marginWidth: Int = Rounding.toNearestInt(rightEdge) - startOffset

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // With no canvas nothing can be drawn, so the call does nothing.
        if (canvas == null) return

        // Vertical middle of the line: top 10 and bottom 30 give 20.0.
        val midLineY = (top + bottom) / 2.0f
        // Clamped at 0 so the marker never starts left of the canvas origin: x 3 with startOffset
        // 6 gives 0, and x 10 gives 4.
        val markerX = if (x - startOffset < 0) 0 else x - startOffset

        // Only the line that begins where this span begins gets a marker, so wrapped lines of the
        // same paragraph draw nothing. The cast throws if text is not a Spanned.
        if ((text as Spanned).getSpanStart(this) == start && paint != null) {
            // The Paint is also used for the text, so every style and stroke property changed
            // below is saved first and put back after drawing.
            val previousStyle = paint.style
            val previousStrokeWidth = paint.strokeWidth
            val previousStrokeMiter = paint.strokeMiter
            val previousStrokeCap = paint.strokeCap
            val previousStrokeJoin = paint.strokeJoin
            val previousPathEffect = paint.pathEffect

            val operation = drawStyle
            if (operation == FillStyle) {
                paint.style = Paint.Style.FILL
            } else if (operation is StrokeStyle) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = operation.width
                paint.strokeMiter = operation.miter

                paint.strokeCap = when (operation.cap) {
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }

                paint.strokeJoin = when (operation.join) {
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }

                // Clears any path effect on the paint so that it does not alter the marker's
                // stroke.
                paint.pathEffect = null
            } else {
                // Nothing on the paint has been changed yet on this path, so returning early
                // leaves it as it was.
                Unreachable.fail()
                return
            }

            // originX in the high 32 bits, originY in the low 32 bits
            val size = (originX.toRawBits().toLong() shl 32) or (originY.toRawBits().toLong() and 0xffffffffL)

            // Bundles everything needed to paint the marker, so each brush branch below only has
            // to prepare the paint and invoke it.
            val drawMarker = MarginMarkerDraw(this, size, dir, canvas, paint, markerX, midLineY)

            val backport = brush
            val alpha = brushAlpha

            // With no brush the paint keeps its current color, and only alpha may be overridden.
            if (backport == null) {
                var previousAlpha: Int? = null

                if (!alpha.isNaN()) {
                    previousAlpha = paint.alpha
                    // Scales the alpha fraction to 0..255 and rounds it: 0.2 becomes 51.0, which
                    // gives 51.
                    paint.alpha = round(alpha * 255.0f).toInt()
                }

                drawMarker.invoke()
                // Restored only when it was overridden, so a NaN brushAlpha leaves alpha untouched
                // throughout.
                previousAlpha?.let {
                    paint.alpha = it
                }
            } else if (backport is SolidColorDrawer) {
                val previousColor = paint.color
                var previousAlpha: Int? = null

                // The color is set before alpha because Paint.setColor also replaces alpha.
                // Reversing the two steps would discard brushAlpha.
                paint.color = ColorConversions.toArgb(backport.color)

                if (!alpha.isNaN()) {
                    previousAlpha = paint.alpha
                    paint.alpha = round(alpha * 255.0f).toInt()
                }

                drawMarker.invoke()

                paint.color = previousColor
                previousAlpha?.let {
                    paint.alpha = it
                }
            } else if (backport is ShaderDrawer) {
                val previousShader = paint.shader
                var previousAlpha: Int? = null

                if (!alpha.isNaN()) {
                    previousAlpha = paint.alpha
                    paint.alpha = round(alpha * 255.0f).toInt()
                }

                // The shader is created from the same packed origin value that is passed to the
                // marker draw.
                paint.shader = backport.createShader(size)

                drawMarker.invoke()

                paint.shader = previousShader
                previousAlpha?.let {
                    paint.alpha = it
                }
            } else {
                Unreachable.fail()
                return
            }

            // Alpha, color and shader were already restored inside their branch. These lines
            // restore the stroke and style state saved before drawing.
            paint.strokeWidth = previousStrokeWidth
            paint.strokeMiter = previousStrokeMiter
            paint.strokeCap = previousStrokeCap
            paint.strokeJoin = previousStrokeJoin
            paint.pathEffect = previousPathEffect
            paint.style = previousStyle
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return if (marginWidth >= 0) 0 else kotlin.math.abs(marginWidth)
    }
}
