/*
 * A rating bar that redraws its star images as horizontally tiled bitmaps clipped to rounded
 * rectangles. The constructor rebuilds the theme's progress drawable through toRoundedTiled, which
 * recurses into layers, turns vector drawables into bitmaps, and wraps the progress layers so the
 * fill level still applies. The first bitmap found in that pass is cached and later sets the
 * measured width.
 */
package feature.summary_congrat_new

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
import unnamed.AppCompatRatingBar
import unnamed.VectorDrawableCompat

class VectorRatingBar : AppCompatRatingBar {

    private var cachedBitmap: Bitmap? = null

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, android.R.attr.ratingBarStyle
    ) {
        // The cast assumes the styled progress drawable is a LayerDrawable, since only that branch
        // returns one.
        progressDrawable =
            progressDrawable.toRoundedTiled(false) as LayerDrawable
    }


    private fun Drawable.toRoundedTiled(isPartial: Boolean): Drawable {
        return when (this) {
            is LayerDrawable -> {
                val d: LayerDrawable = this

                val l = numberOfLayers

                val drawables = Array<Drawable>(l) { i ->
                    val id = d.getId(i)
                    // Only the progress and secondaryProgress layers are marked partial; the
                    // background layer is tiled in full.
                    d.getDrawable(i).toRoundedTiled(
                            isPartial = id == android.R.id.progress || id == android.R.id.secondaryProgress,
                    )
                }
                // Copying the ids keeps the rebuilt layers findable by android.R.id.progress and
                // secondaryProgress.
                LayerDrawable(drawables).also { ld ->
                    repeat(l) { ld.setId(it, d.getId(it)) }
                }
            }
            is BitmapDrawable -> {
                val bitmap = bitmap

                // Only the first bitmap in layer order is kept, so every star is measured as if it
                // had that bitmap's width.
                if (cachedBitmap == null) {
                    cachedBitmap = bitmap
                }

                // Eight radii of 5 give an x and y pair for each corner; the shader repeats the
                // star across and clamps it vertically.
                ShapeDrawable(
                    RoundRectShape(floatArrayOf(5.toFloat(), 5.toFloat(), 5.toFloat(), 5.toFloat(), 5.toFloat(), 5.toFloat(), 5.toFloat(), 5.toFloat()), null, null)
                ).also { drawable ->
                    drawable.paint.shader = BitmapShader(
                        bitmap,
                        Shader.TileMode.REPEAT,
                        Shader.TileMode.CLAMP
                    )
                    drawable.paint.colorFilter = paint.colorFilter
                }.run {
                    if (isPartial) {
                        // Clipping from the start edge lets the drawable level show only the
                        // filled share of the stars.
                        ClipDrawable(this, Gravity.START, ClipDrawable.HORIZONTAL)
                    } else {
                        this
                    }
                }
            }
            is VectorDrawable -> toBitmapDrawable().toRoundedTiled(isPartial)
            is VectorDrawableCompat -> toBitmapDrawable().toRoundedTiled(isPartial)

            else -> this
        }
    }

    private fun Drawable.toBitmapDrawable(): BitmapDrawable {
        // The bitmap takes the drawable's intrinsic size, so the width and height must be
        // positive.
        val bitmap = Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val b = cachedBitmap

        if (b != null) {
            // Example: a bitmap 48 px wide with 5 stars asks for 240 px, resolved against the
            // parent's spec, and the height stays as super measured it.
            setMeasuredDimension(
                View.resolveSizeAndState(
                    numStars * b.width,
                    widthMeasureSpec,
                    0
                ), measuredHeight
            )
        }
    }
}
