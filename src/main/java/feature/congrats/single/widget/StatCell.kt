/*
 * A vertical compound view that inflates layout_stat_cell into itself and shows a points count, a
 * "+N" badge for new points, and a plural label picked by the points count. Its values come from
 * styled attributes read in init. Each property setter writes its value straight into the matching
 * TextView, so later assignments update the display at once.
 */
package feature.congrats.single.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.PluralsRes

import com.miretra.books.R

import unnamed.t59
import unnamed.vg6

class StatCell @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet?
) : LinearLayout(c, attrs) {

    private val tvPointsNew = vg6.b { findViewById<TextView>(R.id.tv_points_new) }
    private val tvPoints = vg6.b { findViewById<TextView>(R.id.tv_points) }
    private val tvLabel = vg6.b { findViewById<TextView>(R.id.tv_label) }

    /**
     * Zero or negative values hide the badge, so 3 shows "+3" and 0 hides it. GONE rather than
     * INVISIBLE frees its layout space.
     */
    var pointsNew: Int = 0
        set(value) {
            field = value

            if (value > 0) {
                tvPointsNew.value.visibility = VISIBLE
                tvPointsNew.value.text = "+$value"
            } else {
                tvPointsNew.value.visibility = GONE
            }
        }

    var points: Int = 0
        set(value) {
            field = value

            tvPoints.value.text = value.toString()

            // While no plural id is set, the label is left alone, since looking up resource id 0
            // would fail.
            if (labelPluralResId == 0) return

            tvLabel.value.text = resources.getQuantityString(labelPluralResId, field)
        }

    /**
     * This is set only in init. Its setter formats the label with the current points, so the label
     * is filled whichever of the two is assigned last.
     */
    @PluralsRes
    private var labelPluralResId: Int = 0
        set(value) {
            field = value

            if (value == 0) return

            tvLabel.value.text = resources.getQuantityString(value, points)
        }

    init {
        View.inflate(context, R.layout.layout_stat_cell, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL

        // Attributes are read by index into t59.a. Indices 3 and 4 style the badge, and 2, 1 and 0
        // feed pointsNew, points and the plural id.
        val array = context.obtainStyledAttributes(attrs, t59.a, 0, 0)

        array.getColorStateList(3)?.apply {
            tvPointsNew.value.backgroundTintList = this
        }

        // The text color is only applied when the attribute is set
        (if (array.hasValue(4)) array.getColor(4, 0) else null)?.apply {
            tvPointsNew.value.setTextColor(this)
        }

        // points is assigned while the plural id is still 0, so the label is first formatted by
        // the labelPluralResId assignment below.
        pointsNew = array.getInt(2, 0)
        points = array.getInt(1, 0)
        labelPluralResId = array.getResourceId(0, 0)

        // The TypedArray must not be read after it is recycled.
        array.recycle()
    }
}
