/*
 * Displays one selectable plan card with a title, a full price, a per-period rate and a badge
 * label. Construction inflates the layout, sets a minimum height and sets the background drawable.
 * After that, callers fill each field with its own setter, and each setter writes straight to one
 * TextView. The badge's text and visibility are set separately, and both go to the same view.
 */
package feature.payment.subs.onboarding.ai_tariff.screen

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.miretra.books.R
import unnamed.dpToPx
import unnamed.loadDrawable

class HorizontalPlanAiTariff(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * planId is lateinit, so it must be assigned before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var planId: String

    /**
     * This is the view that both setBudgeVisibility and setBadgeText act on.
     */
    private val tvPlanInfo by lazy {
        findViewById<TextView>(
            R.id.bought_plan_tv_plan_title_tv
        )
    }
    private val tvPlanTitle by lazy { findViewById<TextView>(R.id.bought_plan_title_tv) }
    private val tvPlanPrice by lazy { findViewById<TextView>(R.id.bought_plan_price_tv) }
    private val tvPlanRate by lazy {
        findViewById<TextView>(
            R.id.bought_plan_price_for_one_month_tv
        )
    }

    init {
        inflate(context, R.layout.layout_horizontal_plan_ai_tariff, this)

        // minimumHeight is in pixels, so the 68 dp value is converted first.
        minimumHeight = dpToPx(68)
        background = loadDrawable(context, R.drawable.bg_payment_plan)
    }

    fun setPlanTitle(planTitle: String) {
        tvPlanTitle.text = planTitle
    }

    fun setFullPrice(fullPrice: String) {
        tvPlanPrice.text = fullPrice
    }

    fun setPriceRate(rate: String) {
        tvPlanRate.text = rate
    }

    /**
     * Pass View.VISIBLE, INVISIBLE or GONE here; INVISIBLE keeps the badge's space in the layout,
     * while GONE removes it.
     */
    fun setBudgeVisibility(visibility: Int) {
        tvPlanInfo.visibility = visibility
    }

    fun setBadgeText(badgeText: String) {
        tvPlanInfo.text = badgeText
    }

    @Suppress("unused")
    companion object {
        private const val ZERO = 0
    }
}
