/*
 * A FrameLayout that hands shape drawing, measuring and resizing to a ShapeHelper. Through
 * ShapeAwareView it reports the corner size and stroke width read from AttrIds.shapedView, along
 * with its minimum size. Each override does the superclass work first and then forwards to the
 * helper when one exists. Background color and elevation go to the shape drawables when they are
 * present.
 */
package platform.widget.shaped

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

import unnamed.AttrIds
import unnamed.ShapeAwareView
import unnamed.ShapeHelper
import unnamed.h98

class ShapedFrameLayout @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : FrameLayout(context, set), ShapeAwareView {


	// Still null while the superclass constructor runs, which may already call the overrides below.
	private val shapeHelper: ShapeHelper? = ShapeHelper(this, set)


	private var cornerSize: Int
	private var strokeWidth: Int


	init {
		context.obtainStyledAttributes(set, AttrIds.shapedView).run {
			// Int.MAX_VALUE marks an attribute that the set leaves out.
			cornerSize = getDimensionPixelSize(0, Int.MAX_VALUE)
			strokeWidth = getDimensionPixelSize(1, Int.MAX_VALUE)
			recycle()
		}
	}


	override fun getMinWidthForShape() = minimumWidth
	override fun getMinHeightForShape() = minimumHeight
	override fun getCornerSize() = cornerSize
	override fun getStrokeWidth() = strokeWidth


	override fun onDrawForeground(canvas: Canvas) {
		// The shape is drawn before the superclass foreground, so the foreground stays on top of
		// it.
		shapeHelper?.draw(canvas)
		super.onDrawForeground(canvas)
	}


	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// A negative cornersAll keeps the superclass measurement unchanged.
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
		// An h98 background takes the color through s as a single-color list instead of being
		// replaced.
		when (val background = background) {
			is h98 -> background.s(ColorStateList.valueOf(color))
			else -> super.setBackgroundColor(color)
		}
	}


	override fun setElevation(elevation: Float) {
		super.setElevation(elevation)
		shapeHelper?.materialShapeDrawable?.r(elevation)
	}




	/**
	 * Null when no helper exists; setting it redraws the helper's view.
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
