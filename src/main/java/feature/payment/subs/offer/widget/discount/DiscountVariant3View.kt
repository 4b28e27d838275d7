/*
 * Builds the same two-digit discount display as the variant 2 view from a different set of
 * digit-half images, and adds a sign image whose tint comes from a layout attribute. Construction
 * inflates the layout, applies the attribute discount, and tints the sign before recycling the
 * attributes. Callers can replace the number later through setDiscountByRatio, which derives a
 * percentage from two prices and passes it to the private setDiscount for clamping and drawing.
 */
package feature.payment.subs.offer.widget.discount

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.miretra.books.R
import kotlin.math.max
import kotlin.math.min

class DiscountVariant3View(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val ivSign by lazy {
        findViewById<ImageView>(
            R.id.container_discount_view_variant_3_sign_iv
        )
    }
    private val ivLeftDigit by lazy {
        findViewById<ImageView>(
            R.id.container_discount_view_variant_3_left_iv
        )
    }
    private val ivRightDigit by lazy {
        findViewById<ImageView>(
            R.id.container_discount_view_variant_3_right_iv
        )
    }

    private var currentDiscount = ZERO

    init {
        inflate(context, R.layout.layout_discount_variant_3_view, this)

        // Index 0 holds the discount and index 1 holds the sign colour; both have to be read
        // before ta.recycle().
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DiscountVariant3View, 0, 0)
        setDiscount(ta.getInt(0, currentDiscount))

        // If no colour is given, the tint defaults to fully transparent.
        ivSign.imageTintList = ColorStateList.valueOf(ta.getColor(1, Color.TRANSPARENT))
        ta.recycle()
    }

    private fun setDiscount(value: Int) {
        // Example: 25 shows the left half of digit 2 and the right half of digit 5; values above
        // 99 show 99.
        currentDiscount = value.coerceIn(0..99)
        ivLeftDigit.setImageResource(digitDrawables(currentDiscount / 10).first)
        ivRightDigit.setImageResource(digitDrawables(currentDiscount % 10).second)
    }

    // Shows how many percent the smaller value is below the bigger one
    fun setDiscountByRatio(originalValue: Float, discountedValue: Float) {
        // Taking max and min makes the argument order irrelevant, so (200, 150) and (150, 200)
        // give the same result.
        val biggestNumber = max(originalValue, discountedValue)
        // Example: 150 / 200 = 0.75, so 1 − 0.75 = 0.25 and 0.25 × 100 = 25. toInt truncates, so
        // 300 vs 199 gives 33.67, which becomes 33. Equal prices give 0. Two zeros give NaN, which
        // Kotlin's toInt turns into 0.
        setDiscount(((1 - (min(originalValue, discountedValue) / biggestNumber)) * 100).toInt())
    }

    // Left and right half images for a single digit
    private fun digitDrawables(digit: Int): Pair<Int, Int> =
        when (digit.coerceIn(0..9)) {
            0 -> R.drawable.img_digit_left_0 to R.drawable.img_digit_right_0
            1 -> R.drawable.img_digit_left_1 to R.drawable.img_digit_right_1
            2 -> R.drawable.img_digit_left_2 to R.drawable.img_digit_right_2
            3 -> R.drawable.img_digit_left_3 to R.drawable.img_digit_right_3
            4 -> R.drawable.img_digit_left_4 to R.drawable.img_digit_right_4
            5 -> R.drawable.img_digit_left_5 to R.drawable.img_digit_right_5
            6 -> R.drawable.img_digit_left_6 to R.drawable.img_digit_right_6
            7 -> R.drawable.img_digit_left_7 to R.drawable.img_digit_right_7
            8 -> R.drawable.img_digit_left_8 to R.drawable.img_digit_right_8
            9 -> R.drawable.img_digit_left_9 to R.drawable.img_digit_right_9
            else -> R.drawable.img_digit_left_0 to R.drawable.img_digit_right_0
        }

    @Suppress("unused")
    companion object {
        private const val ZERO = 0
    }
}
