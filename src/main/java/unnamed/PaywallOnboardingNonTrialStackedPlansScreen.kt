package unnamed

import android.view.View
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

        /**
         * Binds the stacked plans: the default plan first, the config's two under it once the
         * store has them; the plan picked is the one subscribe buys.
         */
        fun bindStacked(
            screen: BaseFragment, viewModel: OnboardingPaywallControlViewModel, close: Int, loading: Int, content: Int,
            planIds: List<Int>, subscribe: Int, otherPlans: Int, legal: Int,
        ) {
            val root = screen.requireView()
            val otherPlansButton = root.findViewById<View>(otherPlans)
            // The top inset moves the close button below the status bar, and the bottom inset
            // keeps scrolled content clear of the navigation bar.
            RecyclerUtils.applyInsets(root.findViewById(close), WindowInsetsHandler(18))
            RecyclerUtils.applyInsets(root.findViewById(content), WindowInsetsHandler(19))
            PaywallOnboardingFragment.bind(screen, viewModel, root.findViewById(close), root.findViewById(loading), root.findViewById(content), root.findViewById(subscribe), otherPlansButton)
            // The plan's SKU that subscribe buys: the default plan until another is picked.
            var picked: String? = null
            root.findViewById<View>(subscribe).setOnClickListener { viewModel.billingManager.purchase(picked ?: viewModel.defaultProductId, null) }

            val plans = planIds.map { root.findViewById<PaymentPlanVariantView>(it) }
            fun pick(index: Int, sku: String?) {
                plans.forEachIndexed { i, view -> view.isSelected = i == index }
                picked = sku
            }
            plans[0].apply {
                setPlanTitle(screen.getString(R.string.payments_paywall_onboarding_default_plan))
                isSelected = true
                setOnClickListener { pick(0, null) }
            }
            screen.observe(viewModel.priceText) { plans[0].setFullPrice(it) }
            plans[1].isVisible = false
            plans[2].isVisible = false
            // The other plans, once the store has them, stack under the default one.
            screen.observe(viewModel.otherPlans) { (second, third) ->
                otherPlansButton.isVisible = false
                listOf(second, third).forEachIndexed { index, plan ->
                    bindPlanVariant(plans[index + 1], plan, null)?.apply {
                        isVisible = true
                        setOnClickListener { pick(index + 1, plan.sku) }
                    }
                }
            }
            root.findViewById<LegalFooter>(legal).visibility = View.VISIBLE
        }
    }

    override val viewModel: OnboardingPaywallControlViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    override fun bindViewModel() = bindStacked(
        this, viewModel, R.id.btn_screen_paywall_onboarding_non_trial_stacked_plans_close,
        R.id.wrapper_screen_paywall_onboarding_non_trial_stacked_plans_loading, R.id.sv_screen_paywall_onboarding_non_trial_stacked_plans,
        listOf(R.id.ppv_first_product, R.id.ppv_second_product, R.id.ppv_third_product),
        R.id.btn_screen_paywall_onboarding_non_trial_stacked_plans_subscribe, R.id.btn_screen_paywall_onboarding_non_trial_stacked_plans_other_plans,
        R.id.legal_screen_paywall_onboarding_non_trial_stacked_plans,
    )

    override fun onBackPressed() = viewModel.onClose()
}
