package unnamed

import com.miretra.books.R
import feature.inapp_payment.horizontal.PaymentInAppHorizontalViewModel
import feature.inapp_payment.monthly_trial_latam.PaymentInAppMonthlyTrialLatamViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.billing.entities.Subscription

/** The in-app paywall with its plans side by side: the config's popular, best and special-offer plans; subscribe buys the first. */
class PaymentInAppHorizontalFragment : PlainPaywallScreen(R.string.inapp_horizontal_title) {
    override val viewModel: PaymentInAppHorizontalViewModel by viewModel()

    override fun observeViewModel() = observe(viewModel.offers) { showPlans(*it.toTypedArray()) }

    override fun onSubscribe() = buy(viewModel.offers.value?.firstOrNull())
}

/** The in-app paywall with a monthly trial: the plan picked (the trial, or the other plan), subscribe buys it. */
class PaymentInAppMonthlyTrialLatamFragment : PlainPaywallScreen(R.string.inapp_monthly_trial_latam_title) {
    override val viewModel: PaymentInAppMonthlyTrialLatamViewModel by viewModel()

    override fun observeViewModel() {
        showOtherPlan()
        observe(viewModel.ctaLiveData) { showPlans(it.subscription) }
    }

    override fun onOtherPlan() = viewModel.selectPlan(viewModel.ctaLiveData.value?.isMonthly != true, true)

    override fun onSubscribe() = buy(viewModel.ctaLiveData.value?.subscription)
}

/** The plan the paywall's button buys, and whether it is the monthly one. */
data class PriceState(val subscription: Subscription, val isMonthly: Boolean)

/** The monthly (trial) plan and the other one. */
data class MonthlyPricing(val monthly: Subscription, val other: Subscription)

/** A plan picked on a paywall (kind 2: monthly or not). */
class PlanSelectedEvent(context: AnalyticsContext, private val isMonthly: Boolean) : Action(context) {
    override fun getEventName() = "plan_selected"

    override fun properties(): Map<String, Any> = super.properties() + ("monthly" to isMonthly)
}

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SubscriptionEvent(kind: Int, context: AnalyticsContext, isMonthly: Boolean) = PlanSelectedEvent(context, isMonthly)

/** The config's plans of the monthly-trial paywall: the trial without the extra features and the plan without a trial. */
data class ProductCodeStore(
    val trialNoFeatures: String = "headway_monthly_12_99_trial7",
    val noTrialPro: String = "headway_annually_59_99_pro",
)

/** The config's trial plans: quarterly and monthly, the seven-day trial and its experiment's variant. */
data class ProductConfig(
    val withTrialQuarterly: String = "headway_3months_29_99_pro",
    val withTrialMonthly: String = "headway_monthly_12_99_trial7",
    val trial7: String = "headway_annually_59_99_trial7",
    val experimentalTrial7: String = "headway_annually_89_99_trial7",
    val discount50Yearly: String = "headway_annually_50_discount",
    val promoMonthly: String = "headway_monthly_9_99_pro",
    val promoYearly: String = "headway_annually_49_99_offer",
)
