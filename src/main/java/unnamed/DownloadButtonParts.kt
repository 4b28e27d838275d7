/*
 * Draws download progress as a growing pie and picks which child view of a download button matches
 * each of its four kinds.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.miretra.books.R
import project.widget.book_download_button.BookDownloadButton

/** A pie that fills clockwise from the top with [progress] (0 to 100) over a faint full circle. */
class PiProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33808080 }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.colorAccentGreen) }
    private val bounds = RectF()

    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped, so 150 stores 100 and -5 stores 0; invalidate then
            // schedules a redraw with the new value.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // The bounds are recomputed on every draw inside the padding, so the pie follows size and
        // padding changes.
        bounds.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        canvas.drawOval(bounds, track)
        // On a Canvas, -90 degrees is the top. The sweep is computed in floats, so progress 25
        // gives 90 degrees, a quarter wedge; useCenter true closes it to the centre.
        canvas.drawArc(bounds, -90f, 360f * progress / 100, true, fill)
    }
}

/** The views of a [BookDownloadButton] by kind: 0 download, 1 downloading, 2 its pie, 3 downloaded. */
class DownloadViewFactory(private val button: BookDownloadButton, private val kind: Byte) : () -> View {
    override fun invoke(): View = button.findViewById(
        when (kind.toInt()) {
            0 -> R.id.iv_book_download_button_download
            1 -> R.id.wrapper_book_download_button_downloading
            2 -> R.id.pi_book_download_button_progress
            else -> R.id.iv_book_download_button_downloaded
        }
    )
}
