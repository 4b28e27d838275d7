/*
 * A LinearLayoutCompat that passes shape drawing, measuring and resizing to a ShapeHelper. Through
 * ShapeAwareView it reports the corner size and stroke width from AttrIds.shapedView, but unlike
 * the frame layout it does not report a minimum size. Each override calls the superclass before
 * the helper.
 */
package platform.widget.shaped

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

import unnamed.AttrIds
import unnamed.ShapeAwareView
import unnamed.ShapeHelper
import unnamed.h98

class ShapedLinearLayout @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : LinearLayoutCompat(context, set), ShapeAwareView {


	// Still null while the superclass constructor runs, which may already call the overrides below.
	private val shapeHelper: ShapeHelper? = ShapeHelper(this, set)


	private var cornerSize: Int
	private var strokeWidth: Int


	init {
		context.obtainStyledAttributes(set, AttrIds.shapedView).run {
			// Index 0 is the corner size and index 1 the stroke width, each Int.MAX_VALUE when
			// absent.
			cornerSize = getDimensionPixelSize(0, Int.MAX_VALUE)
			strokeWidth = getDimensionPixelSize(1, Int.MAX_VALUE)
			// Must come after both reads, since the array can't be read once it is recycled.
			recycle()
		}
	}


	override fun getCornerSize() = cornerSize
	override fun getStrokeWidth() = strokeWidth


	override fun onDrawForeground(canvas: Canvas) {
		shapeHelper?.draw(canvas)
		super.onDrawForeground(canvas)
	}


	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// Skipped when cornersAll is negative, which keeps the superclass size.
		if (shapeHelper != null && shapeHelper.cornersAll >= 0F) {
			shapeHelper.measure(widthMeasureSpec, heightMeasureSpec).run {
				setMeasuredDimension(width(), height())
			}
		}
	}


	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		shapeHelper?.onSizeChanged(w, h)
	}


	override fun setBackgroundColor(color: Int) {
		// An h98 background is tinted through s rather than replaced.
		when (val background = background) {
			is h98 -> background.s(ColorStateList.valueOf(color))
			else -> super.setBackgroundColor(color)
		}
	}


	override fun setElevation(elevation: Float) {
		super.setElevation(elevation)
		shapeHelper?.materialShapeDrawable?.r(elevation)
	}




	var strokeColor: Int?
		get() = shapeHelper?.strokeColor
		set(value) {
			shapeHelper?.let {
				it.strokeColor = value
				it.view.invalidate()
			}
		}

}
