package unnamed

import feature.cancel_sub.offer.limited.LimitedOfferViewModel
import project.billing.entities.Subscription
import project.billing.entities.SubscriptionState
import project.entity.system.PurchaseInfo

/**
 * The limited offer's stream callbacks: 0 the offer's plan from the store (shown, and bought on
 * subscribe), 1 the owned purchases (the offer bought ends the offer: the paywall leaves).
 */
class LimitedOfferCallback(private val viewModel: LimitedOfferViewModel, private val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> {
                value as Subscription
                viewModel.sku = value.sku
                viewModel.stateHolder.update(value)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val owned = (value as List<PurchaseInfo>).maxByOrNull { it.purchaseTime }
                viewModel.subscriptionState = SubscriptionState(owned, owned != null)
                if (owned != null && owned.sku == viewModel.sku) viewModel.finishPaywall()
            }
        }
        return Unit
    }
}

/** A plan by its id among the store's answer: kind 13 whether it is there, 14 the plan itself. */
class SkuFunction(private val sku: String, private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        val plans = (value as List<*>).filterIsInstance<Subscription>()
        return if (kind == 13) plans.any { it.sku == sku } else plans.first { it.sku == sku }
    }
}
