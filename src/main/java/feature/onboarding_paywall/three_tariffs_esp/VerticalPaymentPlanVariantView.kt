/*
 * The same payment card, with a second title view that spans two rows. bind fills both title views
 * and then shows only one layout. Without a rate, the two-row title shows. Otherwise the wrapper
 * holding the one-row title and the rate shows. That choice tests `rate == null`, while the rate
 * view's own visibility tests for blank text.
 */
package feature.onboarding_paywall.three_tariffs_esp

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.miretra.books.R

import unnamed.SubOrInAppPlanEsp
import unnamed.setVisible

class VerticalPaymentPlanVariantView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var subOrInApp: SubOrInAppPlanEsp? = null

    private val tvBadge by lazy { findViewById<TextView>(R.id.tv_badge) }
    private val tvPrice by lazy { findViewById<TextView>(R.id.tv_price) }
    private val tvRate by lazy { findViewById<TextView>(R.id.tv_rate) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleTwoRows by lazy { findViewById<TextView>(R.id.tv_title_two_rows) }
    private val wrapperTitleAndRate by lazy { findViewById<ViewGroup>(R.id.wrapper_title_and_rate) }

    init {
        inflate(context, R.layout.layout_payment_plan_vertical_esp_variant, this)
    }

    fun bind(
        subOrInApp: SubOrInAppPlanEsp,
        title: String,
        rate: String?,
        price: String,
        badge: String?
    ) {
        this.subOrInApp = subOrInApp
        tvTitle.text = title
        // Both title views get the text, so whichever layout the check below picks already shows
        // the title.
        tvTitleTwoRows.text = title
        tvRate.text = rate
        tvRate.setVisible(rate.isNullOrBlank().not())
        tvPrice.text = price
        tvBadge.text = badge
        tvBadge.setVisible(badge.isNullOrBlank().not())

        // Without a rate the title takes two rows instead of sharing a row with the rate
        (rate == null)
            .also { hasNeedDoubleLineTitle ->
                tvTitleTwoRows.setVisible(hasNeedDoubleLineTitle)
                // The wrapper gets the opposite flag. For example, rate "1.99/week" hides the
                // two-row title and shows the wrapper. Rate "" keeps the wrapper, but the rate
                // view inside it gets the non-blank flag, false.
                wrapperTitleAndRate.setVisible(hasNeedDoubleLineTitle.not())
            }
    }
}
