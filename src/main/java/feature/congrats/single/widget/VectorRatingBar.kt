/*
 * A rating bar whose star images are redrawn as tiled bitmap shaders. At construction,
 * wrapDrawable rebuilds the progress drawable by walking its layers recursively. It rasterizes
 * VectorDrawable and kac instances through toBitmapDrawable and replaces each bitmap with a
 * rounded shape filled by a repeating shader. onMeasure then sizes the width from the first bitmap
 * met.
 */
package feature.congrats.single.widget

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

import unnamed.bu
import unnamed.kac

class VectorRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : bu(context, attrs, android.R.attr.ratingBarStyle) {

    /**
     * This holds the first bitmap found while wrapping. It stays null if no bitmap layer exists,
     * and onMeasure then keeps the superclass size.
     */
    private var mTileBitmap: Bitmap? = null

    /**
     * The result is cast to LayerDrawable, so the styled progress drawable must be one or the cast
     * throws.
     */
    init {
        // Wrap our new progress drawable that we need to apply a clip path to
        progressDrawable = wrapDrawable(progressDrawable, false) as LayerDrawable
    }

    //  Recursively go through the progress drawable and wrap
    // the Bitmap in some new Drawables that will clip them.
    private fun wrapDrawable(d: Drawable, clip: Boolean): Drawable {
        var destDrawable: Drawable? = null
        if (d is LayerDrawable) {
            val src = d
            val count = src.numberOfLayers
            val dst = arrayOfNulls<Drawable>(count)
            for (i in 0 until count) {
                val id = src.getId(i)
                // Only progress and secondaryProgress layers get clipped. The incoming clip flag
                // is not passed down, so nested layer lists decide by their own ids.
                dst[i] = wrapDrawable(
                    src.getDrawable(i),
                    id == android.R.id.progress
                            || id == android.R.id.secondaryProgress
                )
            }
            val layerDrawable = LayerDrawable(dst)
            // Copying ids keeps lookups by android.R.id.progress working on the rebuilt list.
            for (i in 0 until count) {
                layerDrawable.setId(i, src.getId(i))
            }
            destDrawable = layerDrawable
        } else if (d is BitmapDrawable) {
            val bitmap = d.bitmap
            if (mTileBitmap == null) {
                mTileBitmap = bitmap
            }
            val roundRectShape = RoundRectShape(
                floatArrayOf(
                    5F, 5F, 5F, 5F, 5F, 5F,
                    5F, 5F
                ), null, null
            )
            val clipDrawable =
                ShapeDrawable(roundRectShape)
            // REPEAT tiles one star horizontally, for example five copies over five star widths.
            // CLAMP stretches the edge row if the shape is taller than the bitmap.
            val bitmapShader =
                BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            clipDrawable.paint.setShader(bitmapShader)
            clipDrawable.paint.colorFilter = d.paint.colorFilter
            // A ClipDrawable shows the part of the shape from the start edge that its level sets.
            destDrawable = if (clip) ClipDrawable(
                clipDrawable,
                Gravity.START,
                ClipDrawable.HORIZONTAL
            ) else clipDrawable
        } else if (d is VectorDrawable) {
            destDrawable = wrapDrawable(toBitmapDrawable(d), clip)
        } else if (d is kac) {
            destDrawable = wrapDrawable(toBitmapDrawable(d), clip)
        }

        return destDrawable ?: d
    }

    private fun toBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // The bitmap takes the intrinsic size, and createBitmap throws if either side is zero or
        // negative.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    @Synchronized
    override fun onMeasure(width: Int, height: Int) {
        super.onMeasure(width, height)
        mTileBitmap?.let {
            // For example, a 24-pixel tile and 5 stars request 120 pixels, resolved against the
            // width spec, while the height stays as super measured it.
            val bitmapWidth = it.width * numStars
            setMeasuredDimension(
                View.resolveSizeAndState(bitmapWidth, width, 0),
                this@VectorRatingBar.measuredHeight
            )
        }
    }
}
