/*
 * Replaces a rating bar's star images with tiled, rounded shape drawables so a single star bitmap
 * repeats across the bar. The constructor passes the progress drawable built by the superclass
 * through convertDrawable. That method walks layer drawables recursively and rasterizes vector
 * drawables through toBitmapDrawable. Bitmaps become shader-filled shapes, and the progress layers
 * are clipped. The first bitmap met is stored in tileBitmap, which onMeasure then uses to size the
 * width.
 */
package feature.summary_congrat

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

import unnamed.CompatRatingBar
import unnamed.CompatVectorDrawable

/**
 * Rating bar that tiles its star drawables, rendering vector drawables to bitmaps first.
 */
class VectorRatingBar : CompatRatingBar {
  /**
   * The bitmap that we're tiling in the progress.
   */
  var tileBitmap: Bitmap? = null

  /**
   * The top-level call passes clip false; only the progress layers found inside get clipped.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(
    context, attrs,
    android.R.attr.ratingBarStyle
  ) {

    // view super's initialized progressDrawable
    progressDrawable = convertDrawable(progressDrawable!!, false) as LayerDrawable
  }

  /**
   * Converts a drawable to a tiled version of itself. It will recursively
   * traverse layer drawables.
   */
  fun convertDrawable(
    drawable: Drawable,
    clip: Boolean
  ): Drawable {
    // Children of the progress and secondaryProgress layers are converted with clip true, so their
    // fill follows the drawable level; background layers stay whole.
    if (drawable is LayerDrawable) {
      val numberOfLayers = drawable.numberOfLayers
      val outDrawables = arrayOfNulls<Drawable>(numberOfLayers)
      for (i in 0 until numberOfLayers) {
        val id = drawable.getId(i)
        outDrawables[i] = convertDrawable(
          drawable.getDrawable(i),
          id == android.R.id.progress || id == android.R.id.secondaryProgress
        )
      }
      // The ids are copied onto the new layer drawable so the rating bar can still find its
      // progress layers by id.
      val newBg = LayerDrawable(outDrawables)
      for (i in 0 until numberOfLayers) {
        newBg.setId(i, drawable.getId(i))
      }
      return newBg
    } else if (drawable is BitmapDrawable) {
      val tileBitmap = drawable.bitmap
      // Only the first bitmap is kept; later layers do not replace it.
      if (this.tileBitmap == null) {
        this.tileBitmap = tileBitmap
      }
      // The eight values are x/y radii for four corners, each 5 pixels.
      val shapeDrawable = ShapeDrawable(RoundRectShape(floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f), null, null))
      // REPEAT tiles the star horizontally across the bar; CLAMP stretches the edge pixels
      // vertically.
      shapeDrawable.paint.shader = BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
      shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
      // A horizontal ClipDrawable with START gravity reveals the shape from the start edge in
      // proportion to its level.
      return if (clip) ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL) else shapeDrawable
    } else if (drawable is VectorDrawable) {
      // Vectors cannot feed a BitmapShader, so they are drawn to a bitmap first and then converted
      // as a BitmapDrawable.
      return convertDrawable(toBitmapDrawable(drawable), clip)
    } else if (drawable is CompatVectorDrawable) {
      return convertDrawable(toBitmapDrawable(drawable), clip)
    }
    // Any other drawable type is returned unchanged.
    return drawable
  }

  fun toBitmapDrawable(drawable: Drawable): BitmapDrawable {
    // Sized from the intrinsic dimensions; createBitmap throws IllegalArgumentException if either
    // is zero or negative.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return BitmapDrawable(resources, bitmap)
  }

  @Synchronized override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Width is one tile per star, e.g. a 24-pixel tile and 5 stars request 120, resolved against
    // the spec; the height from super is kept.
    if (tileBitmap != null) {
      setMeasuredDimension(
        View.resolveSizeAndState(tileBitmap!!.width * numStars, widthMeasureSpec, 0),
        measuredHeight
      )
    }
  }
}
