/*
 * Draws one tile many times by moving the tile's own bounds before each draw, and passes alpha and
 * colour filter straight to that tile.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Repeats a drawable at its own size across its bounds, row by row from the top left. */
class TiledDrawable(private val tile: Drawable) : Drawable() {
    override fun draw(canvas: Canvas) {
        val width = tile.intrinsicWidth
        val height = tile.intrinsicHeight
        if (width <= 0 || height <= 0) return
        var top = bounds.top
        while (top < bounds.bottom) {
            var left = bounds.left
            while (left < bounds.right) {
                // With bounds 0..100 and a tile 30 wide, copies start at 0, 30, 60 and 90, and the
                // last one spans 90..120, past the right edge.
                tile.setBounds(left, top, left + width, top + height)
                tile.draw(canvas)
                left += width
            }
            top += height
        }
    }

    override fun setAlpha(alpha: Int) {
        tile.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        tile.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
