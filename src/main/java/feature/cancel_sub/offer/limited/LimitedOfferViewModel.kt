package feature.cancel_sub.offer.limited

import project.analytics.events.HeadwayContext
import project.billing.entities.SubscriptionState
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BillingManager
import unnamed.BillingRepository
import unnamed.ConfigLookup
import unnamed.ConfigSnapshot
import unnamed.FilteredMaybe
import unnamed.LimitedOfferCallback
import unnamed.LiveDataHolder
import unnamed.MappedMaybe
import unnamed.RemoteConfig
import unnamed.Rx
import unnamed.RxFunction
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
    var sku: String? = null

    init {
        // The offer sku is read once, from the config snapshot at construction, so this instance
        // never sees later config changes.
        val offerSku = ((remoteConfig as ConfigLookup).get(ConfigSnapshot::class) as ConfigSnapshot).offerSku
        val skus = arrayOf(offerSku)
        val repository = billingManager as BillingRepository
        val query = repository.queryBySkus(skus).observeOn(scheduler)
        // If the filter rejects the query result, the Maybe ends empty, and neither the mapping
        // nor callback 0 runs.
        val filtered = FilteredMaybe(query, RxFunction(11, SkuFunction(offerSku, 13)))
        val mapped = MappedMaybe(filtered, RxFunction(12, SkuFunction(offerSku, 14)), 1)
        addSubscription(Rx.subscribeMaybe(mapped, LimitedOfferCallback(this, 0)))

        // Unlike the one-shot sku query, this stream can keep delivering billing updates to
        // callback 1 for as long as the subscription lives.
        val updates = repository.observeAll().observeOn(scheduler)
        addSubscription(Rx.subscribeObservable(updates, LimitedOfferCallback(this, 1)))
    }

    /**
     * Resetting the screen only records an analytics event. Billing state is left alone.
     */
    override fun onReset() {
        analytics.track(AnalyticsEvent(context, false, null, 30))
    }
}
