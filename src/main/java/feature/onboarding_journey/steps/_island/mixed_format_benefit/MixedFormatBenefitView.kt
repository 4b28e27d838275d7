/*
 * Shows a two-digit number as two images picked from the tens and units of summariesAmount. The
 * value is read from a styled XML attribute during construction, and any later assignment runs the
 * setter, which redraws both images.
 */
package feature.onboarding_journey.steps._island.mixed_format_benefit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.miretra.books.R

import unnamed.Yz1
import unnamed.oQ0
import unnamed.oz1
import unnamed.pa1

class MixedFormatBenefitView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val leftDigitLazy = oQ0.b(pa1(this, 0))
    private val rightDigitLazy = oQ0.b(pa1(this, 1))

    /**
     * The initializer writes DEFAULT_AMOUNT straight into the backing field without running the
     * setter, so no digit image is set until init assigns the property.
     */
    internal var summariesAmount = DEFAULT_AMOUNT
        set(value) {
            field = Yz1.d(value, 0..99)
            // For a field of 37, field / 10 gives 3 and selects left_digit_3; any result outside
            // 1..9 falls to the else branch and shows 0.
            leftDigitView.setImageResource(
                when (Yz1.d(field / 10, 0..9)) {
                    1 -> R.drawable.img_island_mixed_format_benefit_left_digit_1
                    2 -> R.drawable.img_island_mixed_format_benefit_left_digit_2
                    3 -> R.drawable.img_island_mixed_format_benefit_left_digit_3
                    4 -> R.drawable.img_island_mixed_format_benefit_left_digit_4
                    5 -> R.drawable.img_island_mixed_format_benefit_left_digit_5
                    6 -> R.drawable.img_island_mixed_format_benefit_left_digit_6
                    7 -> R.drawable.img_island_mixed_format_benefit_left_digit_7
                    8 -> R.drawable.img_island_mixed_format_benefit_left_digit_8
                    9 -> R.drawable.img_island_mixed_format_benefit_left_digit_9
                    else -> R.drawable.img_island_mixed_format_benefit_left_digit_0
                }
            )
            // The right digit only has images for even values; odd ones round up.
            rightDigitView.setImageResource(
                when (Yz1.d(field % 10, 0..9)) {
                    // Continuing 37, field % 10 gives 7, which selects right_digit_8; 0 and
                    // unmatched values show right_digit_0.
                    1, 2 -> R.drawable.img_island_mixed_format_benefit_right_digit_2
                    3, 4 -> R.drawable.img_island_mixed_format_benefit_right_digit_4
                    5, 6 -> R.drawable.img_island_mixed_format_benefit_right_digit_6
                    7, 8, 9 -> R.drawable.img_island_mixed_format_benefit_right_digit_8
                    else -> R.drawable.img_island_mixed_format_benefit_right_digit_0
                }
            )
        }

    private val leftDigitView: ImageView get() = leftDigitLazy.value as ImageView
    private val rightDigitView: ImageView get() = rightDigitLazy.value as ImageView

    init {
        // The layout is inflated before the attribute is read because assigning summariesAmount
        // below touches both digit views.
        View.inflate(context, R.layout.layout_mixed_format_view, this)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            oz1.b,
            0, 0
        )
        with(typedArray) {
            // Without the attribute the fallback is the current DEFAULT_AMOUNT, which is still
            // assigned through the setter so the images get drawn.
            summariesAmount = getInt(
                0,
                summariesAmount
            )
            recycle()
        }
    }

    companion object {
        const val DEFAULT_AMOUNT = 0
    }
}
