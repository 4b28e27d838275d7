/*
 * Lets the user buy an offer in place of a plan read from remote config. At construction it
 * subscribes to the billing manager's offer list for that plan and to its subscription state, both
 * observed on the given scheduler and registered through addDisposable, with the results delivered
 * to OfferCallback objects bound to this view model. onSubscribe purchases the selected offer, or
 * else the plan itself.
 */
package feature.cancel_sub.offer.change

import project.analytics.events.HeadwayContext
import project.billing.entities.SubscriptionState
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.ConfigSource
import unnamed.FilteredSingle
import unnamed.FunctionAdapter
import unnamed.Rx
import unnamed.ConfigSnapshot
import unnamed.LiveDataHolder
import unnamed.OfferCallback
import unnamed.RemoteConfig
import unnamed.SubscriptionEvent
import unnamed.Scheduler

class ChangeOfferViewModel(
    private val billingManager: BillingManager,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_CHANGE_OFFER) {

    val disposables = LiveDataHolder<Any>()

    /**
     * Read once at construction through two casts; the offer subscription in init uses this id.
     */
    val planId: String = ((remoteConfig as ConfigSource).get(ConfigSnapshot::class) as ConfigSnapshot).plan

    var subscriptionState: SubscriptionState? = null
    /**
     * Starts null; while it is null, onSubscribe buys planId instead and passes oldSku through
     * unchanged.
     */
    var selectedOfferId: String? = null

    init {
        val billing = billingManager
        // The offers list is observed on scheduler, wrapped by FilteredSingle with handler 9, mapped with
        // handler 10, then bound to callback 2.
        addDisposable(
                Rx.subscribe(
                        FilteredSingle(billing.subscriptions(planId).observeOn(scheduler), FunctionAdapter(9, OfferCallback(this, 0)))
                                .map(FunctionAdapter(10, OfferCallback(this, 1))),
                        OfferCallback(this, 2)
                )
        )

        addDisposable(
                Rx.subscribe(billing.subscriptionState().observeOn(scheduler), OfferCallback(this, 3))
        )
    }

    override fun onReset() {
        analytics.reportEvent(SubscriptionEvent(headwayContext, 22))
    }

    /** Takes the offer: the plan with its offer, in place of the plan being cancelled. */
    fun onSubscribe(oldSku: String?) = billingManager.purchase(selectedOfferId ?: planId, oldSku)
}
