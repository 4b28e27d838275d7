/*
 * An AppCompatImageView that passes shape drawing, measuring and resizing to a ShapeHelper. Unlike
 * the two shaped layouts, it reads no corner or stroke attributes of its own. Background color and
 * elevation go to the shape drawables when they are present.
 */
package platform.widget.shaped

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import unnamed.ShapeAwareView
import unnamed.ShapeHelper
import unnamed.h98

class ShapedImageView @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : AppCompatImageView(context, set), ShapeAwareView {


	// Still null while the superclass constructor runs, which may already call the overrides below.
	private val shapeHelper: ShapeHelper? = ShapeHelper(this, set)




	override fun onDrawForeground(canvas: Canvas) {
		// The shape is drawn first, so the superclass foreground is drawn over it.
		shapeHelper?.draw(canvas)
		super.onDrawForeground(canvas)
	}


	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// A negative cornersAll leaves the image's own measurement in place.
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
		when (val background = background) {
			is h98 -> background.s(ColorStateList.valueOf(color))
			else -> super.setBackgroundColor(color)
		}
	}


	override fun setElevation(elevation: Float) {
		super.setElevation(elevation)
		// Keeps the shape drawable's elevation in step with the view's elevation.
		shapeHelper?.materialShapeDrawable?.r(elevation)
	}




	/**
	 * Null without a helper; setting it redraws the helper's view.
	 */
	var strokeColor: Int?
		get() = shapeHelper?.strokeColor
		set(value) {
			shapeHelper?.let {
				it.strokeColor = value
				it.view.invalidate()
			}
		}

}
