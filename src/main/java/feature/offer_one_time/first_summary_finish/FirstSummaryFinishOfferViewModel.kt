/*
 * Drives the one-time offer shown after the first summary is finished. It picks the offer SKU from
 * the remote config snapshot, then subscribes to three billing streams on the given scheduler.
 * Product details for that SKU are filtered and mapped by OneTimeOfferMapper. Purchases go
 * straight through. Subscription state passes two side-effect callbacks, is flat-mapped with the
 * remote config, then filtered and mapped by OfferFunctions. Each result reaches
 * OneTimeOfferCallback under a different index, and every subscription ends with the view model
 * through autoDispose.
 */
package feature.offer_one_time.first_summary_finish

import project.analytics.events.HeadwayContext
import project.billing.entities.SubscriptionState
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.autoDispose
import unnamed.BillingManager
import unnamed.ConfigSnapshot
import unnamed.DoOnNextOperator
import unnamed.FilterOperator
import unnamed.FlatMapSingleOperator
import unnamed.LiveDataHolder
import unnamed.MapOperator
import unnamed.MapperFunction
import unnamed.MaybeMapOperator
import unnamed.OfferFunctions
import unnamed.OneTimeOfferCallback
import unnamed.OneTimeOfferEvent
import unnamed.OneTimeOfferMapper
import unnamed.OneTimeOfferStore
import unnamed.Preferences
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.RxUtils
import unnamed.Scheduler
import unnamed.SingleFilterOperator
import unnamed.SummaryState
import unnamed.ViewModelTransform

class FirstSummaryFinishOfferViewModel(
    val billingManager: BillingManager,
    val analytics: Analytics,
    val oneTimeOfferStore: OneTimeOfferStore,
    remoteConfig: RemoteConfig,
    scheduler: Scheduler
) : BaseViewModel(
    HeadwayContext.PAYMENT_ONE_TIME_OFFER
) {
    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionState: SubscriptionState
    lateinit var sku: String

    val summaryState: LiveDataHolder<SummaryState>

    init {
        summaryState = LiveDataHolder<SummaryState>().apply {
            value = SummaryState(null, null)
        }

        val offerSku: String

        // The variant flag chooses between two SKU fields of the same snapshot. The cast needs a
        // RemoteConfigImpl, and the snapshot is fetched again for each read.
        if (((remoteConfig as RemoteConfigImpl).get(ConfigSnapshot::class) as ConfigSnapshot).offerOneTimeVariant) {
            offerSku = ((remoteConfig as RemoteConfigImpl).get(ConfigSnapshot::class) as ConfigSnapshot)
                .offerOneTimeAutoRenewSkuVariant
        } else {
            offerSku = ((remoteConfig as RemoteConfigImpl).get(ConfigSnapshot::class) as ConfigSnapshot)
                .offerOneTimeAutoRenewSku
        }

        val billing = billingManager

        val products = billing.subscriptions(offerSku)
            .observeOn(scheduler)
        val filtered = SingleFilterOperator(products, MapperFunction(21, OneTimeOfferMapper(offerSku, 20)))
        // Filtering the Single yields a Maybe, so the callback gets no value when the filter
        // rejects the product.
        val offer = MaybeMapOperator(filtered, MapperFunction(22, OneTimeOfferMapper(offerSku, 21)), 1)
        autoDispose(RxUtils.subscribeMaybe(offer, OneTimeOfferCallback(this, 1)))

        val purchases = billing.purchases()
            .observeOn(scheduler)
        autoDispose(RxUtils.subscribeObservable(purchases, OneTimeOfferCallback(this, 2)))

        val subscriptions = billing.subscriptionState()
            .observeOn(scheduler)
        // Both doOnNext steps run in order for every subscription state before the flat-map sees
        // it.
        val firstStep = DoOnNextOperator(subscriptions, MapperFunction(16, OneTimeOfferCallback(this, 3)))
        val secondStep = DoOnNextOperator(firstStep, MapperFunction(17, OneTimeOfferCallback(this, 4)))
        val descriptions = FlatMapSingleOperator(
            secondStep,
            MapperFunction(23, ViewModelTransform(5, remoteConfig, this))
        )
        val present = FilterOperator(descriptions, MapperFunction(24, OfferFunctions.FILTER), 0)
        val values = MapOperator(present, MapperFunction(25, OfferFunctions.MAPPER), 0)
        autoDispose(RxUtils.subscribeObservable(values, OneTimeOfferCallback(this, 0)))
    }

    override fun onReset() {
        analytics.log(
            OneTimeOfferEvent(context, 27)
        )
        // Marks the offer as shown in two places: the preference flag and the store's offerShowed
        // value.
        val store = oneTimeOfferStore
        (store.preferences as Preferences).putBoolean("offer_first_book_finish_showed", true)
        store.offerShowed.update(true)
    }
}
