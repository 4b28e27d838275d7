/*
 * Shows a two-digit discount percentage with separate image resources for the tens and units
 * digits. The initial value comes from the view's styled attributes. Callers can later set it from
 * a price pair. setDiscount clamps the value and picks the drawables through getDigitDrawables.
 */
package feature.payment.subs.offer.freemium_chest

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.miretra.books.R
import unnamed.DiscountViewInitializer
import unnamed.cS0

class FreemiumDiscountView(
    c: Context,
    a: AttributeSet?
) : FrameLayout(c, a) {

    private val leftDigit = cS0.b(DiscountViewInitializer(this, 0))
    private val rightDigit = cS0.b(DiscountViewInitializer(this, 1))

    /**
     * Starts at 0. It also serves as the fallback when the attribute is absent.
     */
    private var discount = defaultValue

    private val ivLeftDigit: ImageView
        get() = leftDigit.value as ImageView
    private val ivRightDigit: ImageView
        get() = rightDigit.value as ImageView

    init {
        View.inflate(c, R.layout.layout_freemium_chest_discount_view, this)
        val attributes =
            c.obtainStyledAttributes(a, R.styleable.FreemiumDiscountView, 0, 0)

        // Index 0 of the FreemiumDiscountView styleable array is read. The current discount is the
        // default.
        setDiscount(attributes.getInt(
            0,
            discount
        ))

        // The TypedArray is recycled only after the value has been read.
        attributes.recycle()
    }

    private fun setDiscount(value: Int) {
        // Clamping keeps the value within two digits. For example, 150 becomes 99 and -5 becomes
        // 0.
        discount = value.coerceIn(0..99)
        // The tens digit uses the left image set and the units digit the right set. For example,
        // 37 gives left 3 and right 7.
        ivLeftDigit.setImageResource(getDigitDrawables(discount / 10).first)
        ivRightDigit.setImageResource(getDigitDrawables(discount % 10).second)
    }

    fun setDiscountFromPrices(
        originalPrice: Float,
        discountedPrice: Float
    ) {
        // toInt truncates. For example, 9.99 and 7.49 give 25.0 from 25.025. A discounted price
        // above the original gives a negative value, which is clamped to 0. A zero original price
        // gives NaN or an infinity, which toInt turns into 0 or an extreme that the clamp bounds.
        val discount = (100f * (1f - discountedPrice / originalPrice)).toInt()
        setDiscount(discount)
    }

    private companion object {
        private const val defaultValue = 0

        private fun getDigitDrawables(digit: Int): Pair<Int, Int> {
            val left0 = R.drawable.img_freemium_chest_discount_left_digit_0
            val right0 = R.drawable.img_freemium_chest_discount_right_digit_0
            // Digit 0, and anything clamped to 0, falls through to the else branch.
            return when (digit.coerceIn(0..9)) {
                1 -> R.drawable.img_freemium_chest_discount_left_digit_1 to R.drawable.img_freemium_chest_discount_right_digit_1
                2 -> R.drawable.img_freemium_chest_discount_left_digit_2 to R.drawable.img_freemium_chest_discount_right_digit_2
                3 -> R.drawable.img_freemium_chest_discount_left_digit_3 to R.drawable.img_freemium_chest_discount_right_digit_3
                4 -> R.drawable.img_freemium_chest_discount_left_digit_4 to R.drawable.img_freemium_chest_discount_right_digit_4
                5 -> R.drawable.img_freemium_chest_discount_left_digit_5 to R.drawable.img_freemium_chest_discount_right_digit_5
                6 -> R.drawable.img_freemium_chest_discount_left_digit_6 to R.drawable.img_freemium_chest_discount_right_digit_6
                7 -> R.drawable.img_freemium_chest_discount_left_digit_7 to R.drawable.img_freemium_chest_discount_right_digit_7
                8 -> R.drawable.img_freemium_chest_discount_left_digit_8 to R.drawable.img_freemium_chest_discount_right_digit_8
                9 -> R.drawable.img_freemium_chest_discount_left_digit_9 to R.drawable.img_freemium_chest_discount_right_digit_9
                else -> left0 to right0
            }
        }
    }
}
