package unnamed

import feature.special_offer.control.SpecialOfferControlViewModel
import project.analytics.events.payments.OfferType
import project.billing.entities.Subscription
import project.billing.entities.SubscriptionState
import project.entity.system.PurchaseInfo

/**
 * The special offer's stream callbacks; the kind names the stream: 0 the first access (a user with
 * access leaves the offer), 1 the plan before the offer and the offer's plan (shown), 2 and 3 the
 * first subscription state the store reports (kept), 4 the store's answers (analytics), 5 the
 * owned purchases (the offer bought ends the offer).
 */
class SpecialOfferCallback(private val viewModel: SpecialOfferControlViewModel, private val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> viewModel.finishPaywall()
            1 -> viewModel.offerState.update(value)
            2, 3 -> viewModel.subscriptionState = value as SubscriptionState
            4 -> viewModel.analytics().track(BillingCodeEvent(value as Int))
            5 -> {
                @Suppress("UNCHECKED_CAST")
                if ((value as List<PurchaseInfo>).any { it.sku == viewModel.offerSku() }) viewModel.finishPaywall()
            }
        }
        return Unit
    }
}

/**
 * The offer's plans from the store's answer, as a pair: the plan before the offer (its full price)
 * and the offer's plan; the kind tells the offers apart.
 */
class OfferSkuMapper(private val kind: Int, private val preOfferSku: String, private val viewModel: SpecialOfferControlViewModel) :
        (Any) -> Any {
    override fun invoke(value: Any): Any {
        val plans = (value as List<*>).filterIsInstance<Subscription>()
        return plans.first { it.sku == preOfferSku } to plans.first { it.sku == viewModel.offerSku() }
    }
}

/** The offers' stream steps: a reported state with a purchase, its state as is, and access given. */
object SharedLambdas {
    @JvmField
    val STATE_SELECTOR: (SubscriptionState) -> Boolean = { it.isSubscribed }

    @JvmField
    val STATE_CONVERTER: (SubscriptionState) -> SubscriptionState = { it }

    @JvmField
    val ACCESS_SELECTOR: (Boolean) -> Boolean = { it }
}

/** A special offer shown, for analytics ("offer_type_view"), with the kind of offer. */
class OfferTypeEvent(context: AnalyticsContext, val type: OfferType) : Action(context) {
    override fun getEventName() = "offer_type_view"

    override fun properties(): Map<String, Any> = super.properties() + ("offer_type" to type.name.lowercase())
}
