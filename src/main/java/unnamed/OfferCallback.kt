package unnamed

import feature.cancel_sub.offer.change.ChangeOfferViewModel
import project.billing.entities.Subscription
import project.billing.entities.SubscriptionState

/**
 * The change-plan offer's stream callbacks: 0 whether the store has the plan, 1 the plan itself,
 * 2 the plan with its offer (shown; its id is the one bought), 3 the store's subscription state
 * (kept; the offer bought ends the offer).
 */
class OfferCallback(private val viewModel: ChangeOfferViewModel, private val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? = when (kind) {
        0 -> (value as List<*>).isNotEmpty()
        1 -> (value as List<*>).first()
        2 -> {
            value as Subscription
            viewModel.selectedOfferId = value.sku
            viewModel.disposables.update(value)
        }
        else -> {
            value as SubscriptionState
            viewModel.subscriptionState = value
            if (value.info?.sku == viewModel.selectedOfferId) viewModel.finishPaywall() else Unit
        }
    }
}
