package unnamed

import feature.inapp_payment.control.PaymentInAppControlViewModel
import project.billing.entities.Subscription

/**
 * What the in-app paywall does with each of its streams; the kind names the stream: 0 a billing
 * response code (reported), 1 the first access state that grants access and 6 the product of the
 * first purchase (the paywall is done), 2 an access state without access (the offer can be
 * bought), 3 the three plans of the other-plans choice, 4 the main plan, 5 the product of the first
 * purchase (reported as bought).
 */
class ControlViewModelCallback(
    private val viewModel: PaymentInAppControlViewModel,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> viewModel.analytics.track(BillingCodeEvent(value as Int))
            1, 6 -> viewModel.finishPaywall()
            2 -> viewModel.availabilityState.update(Availability.AVAILABLE)
            3 -> viewModel.monthlyState.update(value)
            4 -> viewModel.yearlyState.update(value as Subscription)
            5 -> viewModel.analytics.track(PurchaseSuccessEvent(viewModel.headwayContext, value as String))
        }
    }
}
