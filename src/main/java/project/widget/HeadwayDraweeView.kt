/*
 * Adds two things to the drawee view: a measuring mode chosen in XML and, only in layout previews,
 * a rounded outline clip. In CAN_RESIZE the view measures as the parent's specs allow. In
 * SAVE_ASPECT, onMeasure ties the width to the height times aspectRatio. The mode is read once in
 * init and is protected, so subclasses can change it. onMeasure is final, so subclasses cannot
 * replace this rule.
 */
package project.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import com.facebook.drawee.view.SimpleDraweeView

import kotlin.math.roundToInt

import unnamed.ViewExtensions
import unnamed.WidgetStyleable

open class HeadwayDraweeView constructor(
    context: Context, attrs: AttributeSet?
) : SimpleDraweeView(context, attrs) {

    protected var aspectMode = AspectMode.CAN_RESIZE

    init {
        ViewExtensions.obtainStyledAttributes(
            attrs,
            context,
            WidgetStyleable.HeadwayDraweeView
        ) {
            // A value of -1 marks a missing attribute and falls back to CAN_RESIZE; any other
            // value indexes AspectMode in declaration order.
            aspectMode = getInt(0, -1).let {
                if (it >= 0) AspectMode.values()[it]
                else AspectMode.CAN_RESIZE
            }
        }
        setLegacyVisibilityHandlingEnabled(true)
        run {
            // Only layout previews get this clip. It rounds all four corners with the first radius
            // from the hierarchy's rounding params, and leaves square corners when none are set.
            if (isInEditMode) {
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View?, outline: Outline?) {
                        val cornerRadius = hierarchy
                            .roundingParams?.cornersRadii?.get(0)
                            ?: 0f
                        outline?.setRoundRect(0, 0, width, height, cornerRadius)
                    }
                }
                clipToOutline = true
            }
        }
    }

    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (aspectMode) {
            AspectMode.SAVE_ASPECT -> {
                val width = MeasureSpec.getSize(widthMeasureSpec)
                // getSize drops the spec mode, so an UNSPECIFIED spec with size 0 also counts as
                // zero in the check below.
                val height = MeasureSpec.getSize(heightMeasureSpec)

                // Both sizes 0: measure normally, then derive width from height, e.g. measured
                // height 200 and aspectRatio 1.5 give width 300.
                if (width == 0 && height == 0) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    setMeasuredDimension((measuredHeight * aspectRatio).roundToInt(), measuredHeight)
                } else {
                    // The incoming width is ignored; height 400 with aspectRatio 0.75 forces width
                    // 300, both EXACTLY.
                    super.onMeasure(
                        MeasureSpec.makeMeasureSpec(
                            (height * aspectRatio).roundToInt(),
                            MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    )
                }
            }
            AspectMode.CAN_RESIZE -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }
}
