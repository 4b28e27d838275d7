/*
 * Offers one discounted subscription to a user who is cancelling; its SKU comes from the remote
 * config snapshot. At construction it queries billing for that SKU, filters and maps the result
 * with SkuFunction, and hands it to LimitedOfferCallback variant 0. Purchase updates go to variant
 * 1, and both are delivered on the given scheduler. onSubscribe then buys whatever sku holds.
 */
package feature.cancel_sub.offer.limited

import project.analytics.events.HeadwayContext
import project.billing.entities.SubscriptionState
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.PaymentViewEvent
import unnamed.BillingManager
import unnamed.ConfigSource
import unnamed.ConfigSnapshot
import unnamed.FilteredSingle
import unnamed.FunctionAdapter
import unnamed.LimitedOfferCallback
import unnamed.LiveDataHolder
import unnamed.MappedMaybe
import unnamed.RemoteConfig
import unnamed.Rx
import unnamed.Scheduler
import unnamed.SkuFunction

class LimitedOfferViewModel(
    val billingManager: BillingManager,
    val analytics: Analytics,
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.LIMITED_OFFER) {
    val stateHolder = LiveDataHolder<Any>()

    var subscriptionState: SubscriptionState? = null
    /**
     * Not assigned in this class; while it stays null, onSubscribe does nothing.
     */
    var sku: String? = null

    init {
        val offerSku = ((remoteConfig as ConfigSource).get(ConfigSnapshot::class) as ConfigSnapshot).offerSku
        val skus = arrayOf(offerSku)
        val repository = billingManager
        val query = repository.subscriptions(*skus).observeOn(scheduler)
        val filtered = FilteredSingle(query, FunctionAdapter(11, SkuFunction(offerSku, 13)))
        val mapped = MappedMaybe(filtered, FunctionAdapter(12, SkuFunction(offerSku, 14)), 1)
        addDisposable(Rx.subscribe(mapped, LimitedOfferCallback(this, 0)))

        val updates = repository.purchases().observeOn(scheduler)
        addDisposable(Rx.subscribe(updates, LimitedOfferCallback(this, 1)))
    }

    override fun onReset() {
        analytics.track(PaymentViewEvent(headwayContext, false, null, 30))
    }

    /** Buys the offer, replacing the plan the user cancels. */
    fun onSubscribe(oldSku: String?) {
        // oldSku is passed on unchanged and may be null.
        sku?.let { billingManager.purchase(it, oldSku) }
    }
}
