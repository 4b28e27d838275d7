/*
 * Shows a two-digit percentage made of image halves: every digit has a pair of left and right
 * drawables, and the tens digit is shown with the left half of its pair while the ones digit is
 * shown with the right half. The number is read once from the layout attribute during
 * construction, clamped to 0..99, and passed to setDiscount, which is private. The layout must be
 * inflated before setDiscount runs, because the image views are looked up lazily among this view's
 * children.
 */
package feature.payment.subs.offer.widget.discount

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.miretra.books.R

class DiscountVariant2View(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Lazy lookups resolve on first use, which is the setDiscount call in init, after inflate has
     * added the children.
     */
    private val ivLeftDigit by lazy {
        findViewById<ImageView>(
            R.id.container_discount_view_variant_2_left_iv
        )
    }
    private val ivRightDigit by lazy {
        findViewById<ImageView>(
            R.id.container_discount_view_variant_2_right_iv
        )
    }

    private var currentDiscount = ZERO

    init {
        // This has to come before setDiscount, because otherwise the lazy lookups would find no
        // image views.
        inflate(context, R.layout.layout_discount_variant_2_view, this)

        // Index 0 is read as the discount; when the attribute is absent the default is
        // currentDiscount, which is still 0 here.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DiscountVariantView, 0, 0)
        setDiscount(ta.getInt(0, currentDiscount))

        ta.recycle()
    }

    private fun setDiscount(value: Int) {
        // Example: 42 gives the left half of digit 4 and the right half of digit 2; 137 clamps to
        // 99 and shows 9 and 9; -5 clamps to 0 and shows 0 and 0.
        currentDiscount = value.coerceIn(0..99)
        ivLeftDigit.setImageResource(digitDrawables(currentDiscount / 10).first)
        ivRightDigit.setImageResource(digitDrawables(currentDiscount % 10).second)
    }

    // Left and right half images for a single digit
    private fun digitDrawables(digit: Int): Pair<Int, Int> =
        when (digit.coerceIn(0..9)) {
            // The clamp means one of these explicit branches always matches; the else branch is
            // still required because the when on an Int must be exhaustive.
            0 -> R.drawable.img_digit_variant_2_left_0 to R.drawable.img_digit_variant_2_right_0
            1 -> R.drawable.img_digit_variant_2_left_1 to R.drawable.img_digit_variant_2_right_1
            2 -> R.drawable.img_digit_variant_2_left_2 to R.drawable.img_digit_variant_2_right_2
            3 -> R.drawable.img_digit_variant_2_left_3 to R.drawable.img_digit_variant_2_right_3
            4 -> R.drawable.img_digit_variant_2_left_4 to R.drawable.img_digit_variant_2_right_4
            5 -> R.drawable.img_digit_variant_2_left_5 to R.drawable.img_digit_variant_2_right_5
            6 -> R.drawable.img_digit_variant_2_left_6 to R.drawable.img_digit_variant_2_right_6
            7 -> R.drawable.img_digit_variant_2_left_7 to R.drawable.img_digit_variant_2_right_7
            8 -> R.drawable.img_digit_variant_2_left_8 to R.drawable.img_digit_variant_2_right_8
            9 -> R.drawable.img_digit_variant_2_left_9 to R.drawable.img_digit_variant_2_right_9
            else -> R.drawable.img_digit_variant_2_left_0 to R.drawable.img_digit_variant_2_right_0
        }

    @Suppress("unused")
    companion object {
        private const val ZERO = 0
    }
}
