/*
 * Replaces the inherited progress drawable with bitmap-shaded copies of each star layer so that
 * the stars tile across the bar, then sizes the view to fit them. During construction, init passes
 * the drawable through convertDrawable. That method walks the layers recursively and turns vector
 * and SZ1 drawables into bitmaps through toBitmapDrawable. It then wraps each bitmap in a rounded
 * shape, and clips the progress layers. The first bitmap it meets is stored in starBitmap, which
 * onMeasure uses to ask for one bitmap width per star.
 */
package feature.summary_congrat.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import unnamed.SZ1
import unnamed.ja

class VectorRatingBar(context: Context, attributeSet: AttributeSet?) : ja(
    context, attributeSet, android.R.attr.ratingBarStyle
) {

    /**
     * This is set to the first bitmap met during conversion, in layer order. It stays null if no
     * layer reaches the bitmap branch, and onMeasure then keeps the inherited size.
     */
    var starBitmap: Bitmap? = null

    init {
        // This runs after the superclass constructor, so progressDrawable already holds the styled
        // drawable. The cast requires the result to be a LayerDrawable.
        progressDrawable = convertDrawable(progressDrawable, false) as LayerDrawable
    }

    /**
     * Convert Drawables to handle less calculations
     * Save Bitmap to be used to calculate width
     */
    fun convertDrawable(drawable: Drawable, clip: Boolean): Drawable {
        return when (drawable) {
            is LayerDrawable -> {
                val layers = drawable.numberOfLayers

                val drawables = arrayOfNulls<Drawable>(layers)

                for (i in 0 until layers) {
                    val id = drawable.getId(i)
                    val subDrawable = drawable.getDrawable(i)
                    // The clip flag is recomputed from each layer's id, so only the progress and
                    // secondaryProgress layers get a ClipDrawable, and the background layer is
                    // drawn at full width.
                    drawables[i] = convertDrawable(
                        subDrawable,
                        id == android.R.id.progress || id == android.R.id.secondaryProgress
                    )
                }
                val loadedLayer = LayerDrawable(drawables)
                for (i in 0 until layers) {
                    // Ids are copied onto the new layers so that lookups by progress id still find
                    // them.
                    loadedLayer.setId(i, drawable.getId(i))
                }
                loadedLayer
            }
            is BitmapDrawable -> {
                val bitmap = drawable.bitmap
                if (starBitmap == null) {
                    starBitmap = bitmap
                }
                // The eight radii give every corner a 5-pixel rounding.
                val shapeDrawable = ShapeDrawable(
                    RoundRectShape(
                        floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f),
                        null, null
                    )
                )
                // REPEAT along x tiles the star across the bar's width, while CLAMP along y
                // extends the edge pixels if the bar is taller than the bitmap.
                shapeDrawable.paint.shader =
                    BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
                var clipDrawable: Drawable = shapeDrawable
                if (clip) {
                    // The level of the ClipDrawable sets what fraction is shown, counted from the
                    // start edge.
                    clipDrawable = ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
                }
                clipDrawable
            }
            is VectorDrawable -> convertDrawable(drawable.toBitmapDrawable(), clip)
            is SZ1 -> convertDrawable(drawable.toBitmapDrawable(), clip)
            else -> drawable
        }
    }
    fun Drawable.toBitmapDrawable(): BitmapDrawable {
        // createBitmap needs a positive intrinsic width and height.
        val bit = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bit)
        // Setting the bounds to the bitmap size makes draw fill the whole bitmap.
        this.setBounds(0, 0, canvas.width, canvas.height)
        this.draw(canvas)
        return BitmapDrawable(resources, bit)
    }
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (starBitmap != null) {
            // For example, a 48-pixel bitmap with 5 stars asks for 240 pixels. resolveSizeAndState
            // caps this under AT_MOST, and an EXACTLY spec replaces it. The height from super is
            // kept.
            val width = starBitmap!!.width * numStars
            val w = View.resolveSizeAndState(width, widthMeasureSpec, 0)
            setMeasuredDimension(w, measuredHeight)
        }
    }
}
