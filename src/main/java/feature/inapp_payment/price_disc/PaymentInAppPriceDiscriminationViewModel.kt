/*
 * Builds, at construction, the pipelines for an in-app payment screen that prices several
 * products: a second and third product loaded as a pair, plus an additional and an extra product
 * each loaded alone. It also wires the first purchase update, billing events, the first access
 * state and every later access state. All pipelines are observed on the injected scheduler, end in
 * a PriceDiscriminationViewModelCallback numbered 0 to 7, and are registered through
 * addDisposable. availabilityState is seeded before any subscription.
 */
package feature.inapp_payment.price_disc

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.Availability
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.Callbacks
import unnamed.ConfigSnapshot
import unnamed.ConsumerAdapter
import unnamed.FilteredSingle
import unnamed.FirstElementMaybe
import unnamed.LiveDataHolder
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.MapperAdapter
import unnamed.PaymentViewEvent
import unnamed.PeekedMaybe
import unnamed.PriceDiscriminationStreamFunctions
import unnamed.PriceDiscriminationViewModelCallback
import unnamed.PricingState
import unnamed.ProductIdFunction
import unnamed.ProductPairFunction
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.Scheduler
import unnamed.ScreenViewEvent
import unnamed.StreamSubscriber
import unnamed.TransformedEventStream

class PaymentInAppPriceDiscriminationViewModel(
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
    accessManager: AccessManager,
    analytics: Analytics,
    billingManager: BillingManager
) : BaseViewModel(HeadwayContext.PAYMENT_IN_APP) {

    val billingManager: BillingManager = billingManager
    val analytics: Analytics = analytics
    /**
     * Created empty and never written directly here; only the callbacks, which receive this, can
     * fill it.
     */
    val pricingState = LiveDataHolder<Any>()
    /**
     * Holds a PricingState rather than a bare Availability. It starts with two null fields and
     * AVAILABLE, set in init before any pipeline runs.
     */
    val availabilityState = LiveDataHolder<PricingState>()

    init {
        availabilityState.update(PricingState(null, null, Availability.AVAILABLE))

        val config = remoteConfig as RemoteConfigImpl
        val firstSnapshot = config.get(ConfigSnapshot::class) as ConfigSnapshot
        val secondSnapshot = config.get(ConfigSnapshot::class) as ConfigSnapshot
        // Only two snapshots are read up front, for the pair ids; the additional and extra ids are
        // read from fresh get calls further down.
        val secondProductId = firstSnapshot.secondProductId
        val thirdProductId = secondSnapshot.thirdProductId
        val billing = billingManager as BillingManagerImpl

        // Details of the second and third products
        val pairProducts = billing.loadProducts(secondProductId, thirdProductId).observeOn(scheduler)
        // Same pair selector type as the non-trial view model, but built with 2 instead of 1; both
        // ids keep the loadProducts order.
        val selector = ProductPairFunction(2, secondProductId, thirdProductId)
        val pairPricing = MappedSingle(pairProducts, MapperAdapter(6, selector), 1)
        addDisposable(StreamSubscriber.subscribeSingle(pairPricing, PriceDiscriminationViewModelCallback(this, 5)))

        // Details of the additional product
        val additionalProductId = (config.get(ConfigSnapshot::class) as ConfigSnapshot).additionalProductId
        val additionalProducts = billing.loadProducts(additionalProductId).observeOn(scheduler)
        // The same product id drives both the filter and the mapper, through two ProductIdFunction
        // instances built with 16 and 17. Callback 6 gets a value only when the filter passes.
        val filteredAdditional =
            FilteredSingle(additionalProducts, MapperAdapter(7, ProductIdFunction(additionalProductId, 16)))
        val additionalProduct =
            MappedMaybe(filteredAdditional, MapperAdapter(8, ProductIdFunction(additionalProductId, 17)), 1)
        addDisposable(StreamSubscriber.subscribeMaybe(additionalProduct, PriceDiscriminationViewModelCallback(this, 6)))

        // Details of the extra product
        val extraProductId = (config.get(ConfigSnapshot::class) as ConfigSnapshot).extraProductId
        val extraProducts = billing.loadProducts(extraProductId).observeOn(scheduler)
        // The same shape as the additional product, with the extra id, functions 18 and 19, and
        // callback 7.
        val filteredExtra = FilteredSingle(extraProducts, MapperAdapter(9, ProductIdFunction(extraProductId, 18)))
        val extraProduct = MappedMaybe(filteredExtra, MapperAdapter(10, ProductIdFunction(extraProductId, 19)), 1)
        addDisposable(StreamSubscriber.subscribeMaybe(extraProduct, PriceDiscriminationViewModelCallback(this, 7)))

        // First purchase update
        val purchases = billing.observePurchases().observeOn(scheduler)
        val transformedPurchases = TransformedEventStream(
            purchases,
            MapperAdapter(11, PriceDiscriminationStreamFunctions.purchaseTransform),
            0
        )
        // Only the first transformed purchase update is kept.
        val firstPurchase = FirstElementMaybe(transformedPurchases)
        val mappedPurchase =
            MappedMaybe(firstPurchase, MapperAdapter(12, PriceDiscriminationStreamFunctions.purchaseResultMapper), 1)
        val onPurchase = ConsumerAdapter(14, PriceDiscriminationViewModelCallback(this, 0))
        val emptyConsumer = Callbacks.emptyConsumer
        // Callback 0 runs as a side step in the second consumer slot, and callback 1 subscribes to
        // the mapped result.
        val peekedPurchase =
            PeekedMaybe(mappedPurchase, emptyConsumer, onPurchase, emptyConsumer, Callbacks.emptyAction)
        addDisposable(StreamSubscriber.subscribeMaybe(peekedPurchase, PriceDiscriminationViewModelCallback(this, 1)))

        val billingEvents = billing.observeBillingEvents().observeOn(scheduler)
        // Billing events go unchanged to callback 2.
        addDisposable(StreamSubscriber.subscribeStream(billingEvents, PriceDiscriminationViewModelCallback(this, 2)))

        // First access state
        val access = accessManager.observeAccess().observeOn(scheduler)
        val transformedAccess =
            TransformedEventStream(access, MapperAdapter(13, PriceDiscriminationStreamFunctions.accessTransform), 0)
        val firstAccess = FirstElementMaybe(transformedAccess)
        // Callback 3 receives only the first transformed access state.
        addDisposable(StreamSubscriber.subscribeMaybe(firstAccess, PriceDiscriminationViewModelCallback(this, 3)))

        // All further access states
        val accessUpdates = accessManager.observeAccess()
        // Here observeOn wraps the transformed stream, so only delivery to callback 4 moves to the
        // scheduler, and every mapped state is delivered.
        val scheduledAccess = TransformedEventStream(
            accessUpdates,
            MapperAdapter(14, PriceDiscriminationStreamFunctions.accessStateMapper),
            0
        ).observeOn(scheduler)
        addDisposable(StreamSubscriber.subscribeStream(scheduledAccess, PriceDiscriminationViewModelCallback(this, 4)))
    }

    override fun onReset() {
        // Unlike the other two payment view models, PaymentViewEvent gets true here;
        // ScreenViewEvent follows it.
        val event = PaymentViewEvent(headwayContext, true, null, 22)
        val tracker = analytics
        tracker.track(event)
        tracker.track(ScreenViewEvent(headwayContext, 24))
    }
}
