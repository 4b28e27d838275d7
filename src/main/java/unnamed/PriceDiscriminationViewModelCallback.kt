package unnamed

import feature.inapp_payment.price_disc.PaymentInAppPriceDiscriminationViewModel
import project.billing.entities.Subscription

/** The in-app paywall state with price discrimination: its two products and their availability. */
typealias PricingState = PaywallState

/**
 * What the in-app paywall with price discrimination does with each of its streams; the kind names
 * the stream: 0 the product of the first purchase (reported as bought), 1 that purchase and 3 the
 * first access state that grants access (the paywall is done), 2 a billing response code
 * (reported), 4 an access state without access (the offer can be bought), 5 the pair of other
 * plans, 6 the additional product and 7 the extra product (the state's two products).
 */
class PriceDiscriminationViewModelCallback(
    private val viewModel: PaymentInAppPriceDiscriminationViewModel,
    private val kind: Int
) : (Any) -> Unit {

    private val state: PricingState
        get() = viewModel.availabilityState.value ?: PricingState(null, null, Availability.AVAILABLE)

    override fun invoke(value: Any) {
        when (kind) {
            0 -> viewModel.analytics.track(PurchaseSuccessEvent(viewModel.headwayContext, value as String))
            1, 3 -> viewModel.finishPaywall()
            2 -> viewModel.analytics.track(BillingCodeEvent(value as Int))
            4 -> viewModel.availabilityState.update(state.copy(availability = Availability.AVAILABLE))
            5 -> viewModel.pricingState.update(value)
            6 -> viewModel.availabilityState.update(state.copy(product = value as Subscription))
            7 -> viewModel.availabilityState.update(state.copy(secondProduct = value as Subscription))
        }
    }
}
