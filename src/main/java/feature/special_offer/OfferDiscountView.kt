/*
 * Draws a promo picture beside a two-digit discount percentage built from per-digit images. The
 * init block inflates the layout, then reads the picture and a whole-number discount from XML
 * attributes. setPrices turns a price pair into a percentage, and setImage swaps the picture. Both
 * discount paths end in setDiscount, which clamps the value and splits it into tens and ones.
 */
package feature.special_offer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.miretra.books.R

class OfferDiscountView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * These lazy lookups are first touched after inflate in init has added the child views, so
     * they resolve to those children.
     */
    private val ivPromo by lazy { findViewById<ImageView>(R.id.iv_promo_image) }
    private val ivLeftDigit by lazy { findViewById<ImageView>(R.id.iv_discount_left) }
    private val ivRightDigit by lazy { findViewById<ImageView>(R.id.iv_discount_right) }

    init {
        inflate(context, R.layout.layout_offer_discount_view, this)
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.OfferDiscountView,
            0,
            0
        )
        ivPromo.setImageDrawable(
            attributes.getDrawable(R.styleable.OfferDiscountView_promo_image)
        )
        setDiscount(
            attributes.getInt(R.styleable.OfferDiscountView_discount, DEFAULT_DISCOUNT)
        )
        attributes.recycle()
    }

    fun setPrices(full: Float, current: Float) {
        // Percentage off: full 200 and current 150 give 100 × (1 − 0.75) = 25. toInt truncates,
        // and a current above full gives a negative value that setDiscount clamps to 0.
        val discount = 100f * (1 - current / full)
        setDiscount(discount.toInt())
    }

    fun setImage(@DrawableRes imageDrawableRes: Int) {
        ivPromo.setImageResource(imageDrawableRes)
    }

    // Shows the discount as two digit images: tens on the left, ones on the right
    private fun setDiscount(discount: Int) {
        // Clamping keeps both halves single digits: 7 becomes tens 0 and ones 7, while 150 shows
        // as 99.
        val discountInLimits = discount.coerceIn(0, 99)
        val tens = discountInLimits / 10
        val ones = discountInLimits % 10
        ivLeftDigit.setImageResource(digitImages(tens).first)
        ivRightDigit.setImageResource(digitImages(ones).second)
    }

    companion object {
        private const val DEFAULT_DISCOUNT = 0

        private fun digitImages(digit: Int) = when (digit.coerceIn(0, 9)) {
            0 -> R.drawable.img_left_0 to R.drawable.img_right_0
            1 -> R.drawable.img_left_1 to R.drawable.img_right_1
            2 -> R.drawable.img_left_2 to R.drawable.img_right_2
            3 -> R.drawable.img_left_3 to R.drawable.img_right_3
            4 -> R.drawable.img_left_4 to R.drawable.img_right_4
            5 -> R.drawable.img_left_5 to R.drawable.img_right_5
            6 -> R.drawable.img_left_6 to R.drawable.img_right_6
            7 -> R.drawable.img_left_7 to R.drawable.img_right_7
            8 -> R.drawable.img_left_8 to R.drawable.img_right_8
            9 -> R.drawable.img_left_9 to R.drawable.img_right_9
            else -> R.drawable.img_left_0 to R.drawable.img_right_0
        }
    }
}
