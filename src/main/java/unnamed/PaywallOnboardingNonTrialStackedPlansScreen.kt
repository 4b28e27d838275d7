package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.miretra.books.R
import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import feature.payment.subs.widget.LegalFooter
import feature.payment.subs.widget.plan.PaymentPlanVariantView
import java.time.Period
import org.koin.androidx.viewmodel.ext.android.getViewModel
import project.billing.entities.Subscription

/**
 * The paywall after the journey where plans go without a trial: the plans stacked, one picked
 * (the default plan first), and subscribe buys the one picked.
 */
class PaywallOnboardingNonTrialStackedPlansScreen : BaseFragment(R.layout.screen_paywall_onboarding_non_trial_stacked_plans) {

    companion object {
        // Fills a plan view with the plan's title, prices and optional badge
        fun bindPlanVariant(view: PaymentPlanVariantView?, variant: Subscription, badgeText: String?): PaymentPlanVariantView? = view?.apply {
            // The view keeps the plan it shows as its tag.
            tag = variant
            val period = Period.parse(variant.periodSubscription)
            setPlanTitle(context.resources.getQuantityString(R.plurals.paywall_onboarding_non_trial_stacked_plans_months, period.toTotalMonths().toInt(), period.toTotalMonths().toInt()))
            setFullPrice(context.getString(R.string.payments_paywall_in_app_price, variant.price, context.getString(PeriodLabels.periodLabelRes(period))))
            setPriceRate(context.getString(R.string.payments_paywall_in_app_weekly, InAppPaywallCollector.weeklyPrice(variant)))
            // A null badge hides it, so undiscounted plans carry none.
            setBadgeText(badgeText)
        }
    }

    override val viewModel: OnboardingPaywallControlViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    // UI
    private val closeButton by KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_non_trial_stacked_plans_close, this)
    private val loadingWrapper by KtHelpers.bindView(R.id.wrapper_screen_paywall_onboarding_non_trial_stacked_plans_loading, this)
    private val scrollView by KtHelpers.bindView(R.id.sv_screen_paywall_onboarding_non_trial_stacked_plans, this)
    private val productsWrapper by KtHelpers.bindView(R.id.wrapper_screen_paywall_onboarding_non_trial_stacked_plans_products, this)
    private val firstProductView by KtHelpers.bindView(R.id.ppv_first_product, this)
    private val secondProductView by KtHelpers.bindView(R.id.ppv_second_product, this)
    private val thirdProductView by KtHelpers.bindView(R.id.ppv_third_product, this)
    private val subscribeButton by KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_non_trial_stacked_plans_subscribe, this)
    private val otherPlansButton by KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_non_trial_stacked_plans_other_plans, this)
    private val legalFooter by KtHelpers.bindView(R.id.legal_screen_paywall_onboarding_non_trial_stacked_plans, this)

    /** The plan's SKU that subscribe buys: the default plan until another is picked. */
    private var picked: String? = null

    override fun bindViewModel() {
        // The top inset moves the close button below the status bar, and the bottom inset keeps
        // scrolled content clear of the navigation bar.
        RecyclerUtils.applyInsets(closeButton, WindowInsetsHandler(18))
        RecyclerUtils.applyInsets(scrollView, WindowInsetsHandler(19))
        PaywallOnboardingFragment.bind(this, viewModel, closeButton, loadingWrapper, scrollView, subscribeButton as TextView, otherPlansButton)
        subscribeButton.setOnClickListener { viewModel.billingManager.purchase(picked ?: viewModel.defaultProductId, null) }

        val plans = listOf(firstProductView, secondProductView, thirdProductView).map { it as PaymentPlanVariantView }
        plans[0].apply {
            setPlanTitle(getString(R.string.payments_paywall_onboarding_default_plan))
            isSelected = true
            setOnClickListener { pick(plans, 0, null) }
        }
        observe(viewModel.priceText) { plans[0].setFullPrice(it) }
        productsWrapper.isVisible = true
        plans[1].isVisible = false
        plans[2].isVisible = false
        // The other plans, once the store has them, stack under the default one.
        observe(viewModel.otherPlans) { (second, third) ->
            otherPlansButton.isVisible = false
            listOf(second, third).forEachIndexed { index, plan ->
                bindPlanVariant(plans[index + 1], plan, null)?.apply {
                    isVisible = true
                    setOnClickListener { pick(plans, index + 1, plan.sku) }
                }
            }
        }

        // Legal
        (legalFooter as LegalFooter).visibility = View.VISIBLE
    }

    private fun pick(plans: List<PaymentPlanVariantView>, index: Int, sku: String?) {
        plans.forEachIndexed { i, view -> view.isSelected = i == index }
        picked = sku
    }

    override fun onBackPressed() = viewModel.onClose()
}
