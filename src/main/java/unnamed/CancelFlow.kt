package unnamed

import feature.cancel_sub.parent.CancelSubscriptionViewModel
import io.reactivex.rxjava3.core.Single
import project.billing.entities.Subscription
import project.entity.system.PurchaseInfo

/** The discount the cancel flow offers, by the plan the user cancels (its order is the routes'). */
enum class DiscountTier { FIFTY, SEVENTY, NONE }

/** The cancel flow's routes after the reasons: the 50% offer, the 70% offer, or how to cancel. */
object FiftyOfferRoute

object SeventyOfferRoute

object NoOfferRoute

/** A cancel-flow event for analytics: the flow's screen shown, by kind. */
@Suppress("FunctionName")
fun FlowEvent(context: AnalyticsContext, kind: Int): ScreenViewEvent = ScreenViewEvent(context, kind.toByte())

/**
 * The cancel flow's stream steps; kind 6 (over the billing): the plan of the user's latest
 * auto-renewing purchase, the one being cancelled (nothing without one); kind 7 (over the view
 * model): that plan kept as the subscription the flow is about.
 */
class CancelFlowLambda(private val target: Any, private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (kind) {
        6 -> {
            @Suppress("UNCHECKED_CAST")
            val latest = (value as List<PurchaseInfo>).filter { it.isAutoRenewing }.maxByOrNull { it.purchaseTime }
            if (latest == null) Single.never<Subscription>()
            else (target as BillingManager).subscriptions(latest.sku).flatMap { plans ->
                plans.firstOrNull()?.let { Single.just(it) } ?: Single.never()
            }
        }
        else -> (target as CancelSubscriptionViewModel).subscription = value as Subscription
    }
}

/** A subscription screen's analytics event (the offer to change plans, how to cancel), by kind. */
@Suppress("FunctionName")
fun SubscriptionEvent(context: AnalyticsContext, kind: Int): ScreenViewEvent = ScreenViewEvent(context, kind.toByte())
