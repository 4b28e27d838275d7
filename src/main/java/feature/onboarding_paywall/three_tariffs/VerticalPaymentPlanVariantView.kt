/*
 * A card view that inflates its own layout and shows one payment option. bind stores the plan and
 * fills the title, rate, price and badge text. The rate and badge views get their visibility from
 * whether their text is non-blank.
 */
package feature.onboarding_paywall.three_tariffs

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.miretra.books.R

import unnamed.SubOrInAppPlan
import unnamed.setVisible

class VerticalPaymentPlanVariantView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    
    /**
     * Holds the plan last passed to bind, and stays null until bind runs.
     */
    var subOrInApp: SubOrInAppPlan? = null
    
    /**
     * Looked up on first access, which comes after init has inflated the layout that holds these
     * ids.
     */
    private val tvBadge by lazy { findViewById<TextView>(R.id.tv_badge) }
    private val tvPrice by lazy { findViewById<TextView>(R.id.tv_price) }
    private val tvRate by lazy { findViewById<TextView>(R.id.tv_rate) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    
    init {
        inflate(context, R.layout.layout_payment_plan_vertical_variant, this)
    }
    
    fun bind(subOrInApp: SubOrInAppPlan, title: String, rate: String?, price: String, badge: String?) {
        this.subOrInApp = subOrInApp
        tvTitle.text = title
        tvRate.text = rate
        tvRate.setVisible(rate.isNullOrBlank().not())
        tvPrice.text = price
        tvBadge.text = badge
        tvBadge.setVisible(badge.isNullOrBlank().not())
    }
}
