package unnamed

import feature.onboarding_paywall.paywall_cta_esp.OnboardingPaywallCtaEspViewModel
import feature.onboarding_paywall.three_tariffs.OnboardingPaywallThreeTariffsViewModel
import project.billing.entities.Inapp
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

/** The three-tariffs paywall's products, once the store has all three. */
data class TariffProducts(val primary: Subscription, val secondary: Subscription, val inapp: Inapp)

/** The onboarding paywall of three tariffs: two plans and a one-time product; subscribe buys the first plan; a purchase closes it. */
class OnboardingPaywallThreeTariffsScreen : PlainPaywallScreen(R.string.onboarding_paywall_three_tariffs_title) {
    override val viewModel: OnboardingPaywallThreeTariffsViewModel by viewModel()

    override fun observeViewModel() = observe(viewModel.resultState) { showPlans(it.primary, it.secondary, it.inapp) }

    override fun onSubscribe() = buy(viewModel.subscriptionPrimary)
}
