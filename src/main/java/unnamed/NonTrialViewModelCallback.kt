package unnamed

import feature.inapp_payment.non_trial.PaymentInAppNonTrialViewModel
import project.billing.entities.Subscription

/**
 * What the in-app paywall without a trial does with each of its streams; the kind names the stream:
 * 0 the first access state that grants access and 4 the product of the first purchase (the paywall
 * is done), 1 the main plan, 2 the pair of other plans, 3 the product of the first purchase
 * (reported as bought), 5 a billing response code (reported).
 */
class NonTrialViewModelCallback(
    private val viewModel: PaymentInAppNonTrialViewModel,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0, 4 -> viewModel.finishPaywall()
            1 -> viewModel.yearlyState.update(value as Subscription)
            2 -> viewModel.monthlyState.update(value)
            3 -> viewModel.analytics.track(PurchaseSuccessEvent(viewModel.headwayContext, value as String))
            5 -> viewModel.analytics.track(BillingCodeEvent(value as Int))
        }
    }
}
