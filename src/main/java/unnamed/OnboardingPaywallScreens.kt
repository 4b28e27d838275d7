package unnamed

import feature.onboarding_paywall.paywall_cta_esp.OnboardingPaywallCtaEspViewModel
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
