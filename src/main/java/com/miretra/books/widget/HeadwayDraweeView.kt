/*
 * Extends SimpleDraweeView with an aspect ratio mode, read from XML, that changes how the view
 * measures itself. The constructor resolves the mode. In the layout preview it also clips the view
 * to a rounded outline that uses the hierarchy's first corner radius. onMeasure then acts on the
 * mode: Fill derives the width from the height, and every other mode uses the superclass
 * measurement.
 */
package com.miretra.books.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.miretra.books.R
import kotlin.math.roundToInt

/**
 * Drawee view with an aspect ratio mode configurable from XML.
 */
open class HeadwayDraweeView(context: Context, attrs: AttributeSet?) :
    SimpleDraweeView(context, attrs) {

    /**
     * Aspect ratio mode
     * @see AspectRatioMode
     */
    var aspectRatioMode = AspectRatioMode.WrapContent

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.nj_draw_attributes, 0, 0)
            val aspectRatioInt = array.getInt(
                R.styleable.nj_draw_attributes_aspectRatioMode,
                -1
            )
            // A negative value means unset. Any other value is used as an AspectRatioMode index.
            aspectRatioMode =
                if (aspectRatioInt >= 0) AspectRatioMode.values()[aspectRatioInt]
                else AspectRatioMode.WrapContent
            array.recycle()
        }

        setLegacyVisibilityHandlingEnabled(true)
        // Only the preview gets the outline clip. If there are no rounding params, the radius is 0
        // and the outline is a plain rectangle.
        if (isInEditMode) {
            val outline = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    val radius = hierarchy.roundingParams?.cornersRadii
                        ?.get(0) ?: 0f
                    outline?.setRoundRect(0, 0, width, height, radius)
                }
            }
            outlineProvider = outline
            clipToOutline = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (aspectRatioMode) {
            AspectRatioMode.Fill -> {
                val width = MeasureSpec.getSize(widthMeasureSpec)
                val height = MeasureSpec.getSize(heightMeasureSpec)

                // When both spec sizes are 0, the superclass measures first. The width then
                // becomes the measured height times aspectRatio, for example 200 × 0.75 = 150.
                if (width == 0 && height == 0) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    val referenceHeight = measuredHeight
                    setMeasuredDimension(
                        (referenceHeight * aspectRatio).roundToInt(),
                        measuredHeight
                    )
                    return
                }

                // Otherwise both sizes are forced EXACTLY. The height comes from the spec, the
                // width is that height times aspectRatio, and the incoming width is ignored.
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(
                        (height * aspectRatio).roundToInt(),
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            }
            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
