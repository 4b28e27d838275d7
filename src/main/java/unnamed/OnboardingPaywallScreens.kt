package unnamed

import feature.onboarding_paywall.control_esp.OnboardingPaywallControlEspViewModel
import feature.onboarding_paywall.emotional_header.OnboardingPaywallEmotionalHeaderViewModel
import feature.onboarding_paywall.monthly_trial_latam.OnboardingPaywallMonthlyTrialLatamViewModel
import org.koin.android.ext.android.get
import feature.onboarding_paywall.other_plans_btn_copy_esp.OnboardingPaywallOtherPlansBtnCopyEspViewModel
import feature.onboarding_paywall.paywall_cta_esp.OnboardingPaywallCtaEspViewModel
import feature.onboarding_paywall.three_tariffs.OnboardingPaywallThreeTariffsViewModel
import feature.onboarding_paywall.three_tariffs_esp.OnboardingPaywallThreeTariffsEspViewModel
import project.billing.entities.Inapp
import project.billing.entities.Purchase
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.billing.entities.Subscription

/** The prices of a paywall's offer plan and of the plan its call to action names, each once the store has it. */
data class OfferPrices(val offer: Subscription?, val cta: Subscription?)

/** The onboarding paywall whose call to action names its plan: the main and other plan, the offer's and the call's prices; subscribe buys the main plan; a purchase closes it. */
class OnboardingPaywallCtaEspScreen : PlainPaywallScreen(R.string.onboarding_paywall_cta_title) {
    override val viewModel: OnboardingPaywallCtaEspViewModel by viewModel()

    override fun observeViewModel() {
        observe(viewModel.paywallState) { showPlans(it.first, it.second) }
        observe(viewModel.priceState) { if (viewModel.paywallState.value == null) showPlans(it.offer, it.cta) }
    }

    override fun onSubscribe() = buy(viewModel.paywallState.value?.first)
}

/** The three-tariffs paywall's settings, as remote configuration sets them: its trial, its guide's features, its one-time product. */
data class ThreeTariffsConfig(val trialEnabled: Boolean = true, val showFeatures: Boolean = false, val inappId: String = "infographics_29_99")

/** An item of a paywall's guide. */
enum class Guide { HOW_SUBSCRIPTION_WORKS, HOW_SUBSCRIPTION_WORKS_WITH_FEATURES, FREE_TRIAL }

/** A step of a paywall's guide: the guide's item under the name the Spanish paywalls use. */
typealias PaywallStep = Guide

/** The three-tariffs paywall's products, once the store has all three. */
data class TariffProducts(val primary: Subscription, val secondary: Subscription, val inapp: Inapp)

/** The onboarding paywall of three tariffs: two plans and a one-time product; subscribe buys the first plan; a purchase closes it. */
class OnboardingPaywallThreeTariffsScreen : PlainPaywallScreen(R.string.onboarding_paywall_three_tariffs_title) {
    override val viewModel: OnboardingPaywallThreeTariffsViewModel by viewModel()

    override fun observeViewModel() = observe(viewModel.resultState) { showPlans(it.primary, it.secondary, it.inapp) }

    override fun onSubscribe() = buy(viewModel.subscriptionPrimary)
}

/** The Spanish three-tariffs paywall's settings, as remote configuration sets them. */
data class OnboardingPaywallConfig(val enableExperiment: Boolean = false, val showFeatures: Boolean = false, val promoSkuId: String = "infographics_offer_14_99")

/** The Spanish paywalls' three plans, as remote configuration names them. */
data class EspSubscriptionsConfig(
    val esp1SkuId: String = "headway_annually_79_99_es_trial",
    val esp2SkuId: String = "headway_3months_29_es",
    val esp3SkuId: String = "headway_monthly_12_99_es_pro",
)

/** The Spanish three-tariffs paywall's products, once the store has all four. */
data class EspTariffs(val first: Subscription, val second: Subscription, val third: Subscription, val promo: Inapp)

/** The Spanish onboarding paywall of three tariffs and a promotion; subscribe buys the first plan; a purchase closes it. */
class OnboardingPaywallThreeTariffsEspScreen : PlainPaywallScreen(R.string.onboarding_paywall_three_tariffs_title) {
    override val viewModel: OnboardingPaywallThreeTariffsEspViewModel by viewModel()

    override fun observeViewModel() = observe(viewModel.purchaseResult) { showPlans(it.first, it.second, it.third, it.promo) }

    override fun onSubscribe() = buy(viewModel.purchaseResult.value?.first)
}

/** The onboarding paywall with a monthly trial: the plan picked (the trial, or the other plan), subscribe buys it. */
class OnboardingPaywallMonthlyTrialLatamScreen : PlainPaywallScreen(R.string.inapp_monthly_trial_latam_title) {
    override val viewModel: OnboardingPaywallMonthlyTrialLatamViewModel by viewModel()

    override fun observeViewModel() {
        showOtherPlan()
        observe(viewModel.ctaLiveData) { showPlans(it.subscription) }
    }

    override fun onOtherPlan() = viewModel.selectPlan(viewModel.ctaLiveData.value?.isMonthly != true, true)

    override fun onSubscribe() = buy(viewModel.ctaLiveData.value?.subscription)
}

/** A paywall's two plans once the store has them, and whether they can be bought. */
data class PricingViewState(val monthly: Subscription?, val yearly: Subscription?, val availability: Availability)

/** The Spanish onboarding paywall with its other plans behind a button: the monthly and yearly plans, or the promotion the button shows; subscribe buys the plan shown first. */
class OnboardingPaywallOtherPlansBtnCopyEspScreen : PlainPaywallScreen(R.string.onboarding_paywall_three_tariffs_title) {
    override val viewModel: OnboardingPaywallOtherPlansBtnCopyEspViewModel by viewModel()

    override fun observeViewModel() {
        showOtherPlan()
        observe(viewModel.plansLiveData) { showPlans(it.monthly, it.yearly) }
    }

    override fun onOtherPlan() = showPlans(viewModel.defaultPlanLiveData.value)

    override fun onSubscribe() = buy(viewModel.plansLiveData.value?.monthly)
}

/**
 * The emotional-header paywall's stream callbacks, as the control paywall's (it has no access stream):
 * 0 the default plan's price (shown, the loader goes), 1 the store's answer to a purchase, 2 a restore
 * asked for, 3 the store's readiness (the loader), 4 to 6 nothing more to keep.
 */
class EmotionalHeaderHandler(private val viewModel: OnboardingPaywallEmotionalHeaderViewModel, private val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? = when (kind) {
        0 -> {
            viewModel.priceText.update((value as Purchase).price)
            viewModel.isLoading.update(false)
        }
        1 -> {
            viewModel.analytics.track(BillingCodeEvent(value as Int))
            viewModel.purchaseResult.update(value)
            viewModel.isLoading.update(false)
        }
        2 -> viewModel.isLoading.update(true)
        3 -> viewModel.isLoading.update(!(value as Boolean))
        else -> Unit
    }
}

/** The emotional-header paywall's mappers are the control paywall's. */
typealias EmotionalHeaderMappers = ControlMappers

/** The store's answer for one plan: an even kind whether it holds the plan, an odd one the plan. */
class NameMapper(private val sku: String, private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        val plan = (value as List<*>).filterIsInstance<Purchase>().firstOrNull { it.sku == sku }
        return if (kind % 2 == 0) plan != null else plan!!
    }
}

/** The onboarding paywall with an emotional header: the default plan's price; subscribe buys it. */
class OnboardingPaywallEmotionalHeaderScreen : PlainPaywallScreen(R.string.onboarding_paywall_emotional_header_title) {
    override val viewModel: OnboardingPaywallEmotionalHeaderViewModel by viewModel()

    override fun observeViewModel() = observe(viewModel.priceText) { showText(it.orEmpty()) }

    override fun onSubscribe() = buy(get<RemoteConfig>().get(ConfigSnapshot::class).defaultProductId)
}

/**
 * The Spanish control paywall's stream callbacks, as the control paywall's: 0 its plan (its price shown,
 * the loader goes), 1 the extra plan, 2 access (a user with access leaves), 3 the store's answer to a
 * purchase, 4 a restore asked for, 5 and 6 the store's readiness (the loader; the offer available).
 */
class ControlEspHandler(private val viewModel: OnboardingPaywallControlEspViewModel, private val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        val state = viewModel.paywallState.value ?: PaywallState(null, null, Availability.AVAILABLE)
        return when (kind) {
            0 -> {
                viewModel.priceText.update((value as Purchase).price)
                viewModel.paywallState.update(state.copy(product = value))
                viewModel.isLoading.update(false)
            }
            1 -> viewModel.paywallState.update(state.copy(secondProduct = value as Purchase))
            2 -> if (value as Boolean) viewModel.finishPaywall() else Unit
            3 -> {
                viewModel.analytics.track(BillingCodeEvent(value as Int))
                viewModel.isLoading.update(false)
            }
            4 -> viewModel.isLoading.update(true)
            5 -> viewModel.isLoading.update(!(value as Boolean))
            6 -> if (value as Boolean) viewModel.paywallState.update(state.copy(availability = Availability.AVAILABLE)) else Unit
            else -> Unit
        }
    }
}

/** The Spanish control paywall's mappers are the control paywall's. */
typealias ControlEspMappers = ControlMappers

/** The Spanish control paywall: its plan and the extra one; subscribe buys its plan. */
class OnboardingPaywallControlEspScreen : PlainPaywallScreen(R.string.onboarding_paywall_three_tariffs_title) {
    override val viewModel: OnboardingPaywallControlEspViewModel by viewModel()

    override fun observeViewModel() = observe(viewModel.paywallState) { showPlans(it?.product, it?.secondProduct) }

    override fun onSubscribe() = buy(viewModel.paywallState.value?.product)
}
