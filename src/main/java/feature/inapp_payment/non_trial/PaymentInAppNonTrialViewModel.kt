/*
 * Builds, at construction, the reactive pipelines for a non-trial in-app payment screen: it loads
 * billing details for the first product and for a second and third product, using ids read from
 * remote config. It also handles the first purchase update, forwards billing events and reads the
 * first access state. Each pipeline is observed on the injected scheduler, ends in a
 * NonTrialViewModelCallback built with its own number, and is registered through addDisposable.
 * onReset sends two analytics events.
 */
package feature.inapp_payment.non_trial

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.Callbacks
import unnamed.ConfigSnapshot
import unnamed.ConsumerAdapter
import unnamed.FirstElementMaybe
import unnamed.LiveDataHolder
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.MapperAdapter
import unnamed.NonTrialStreamFunctions
import unnamed.NonTrialViewModelCallback
import unnamed.PaymentViewEvent
import unnamed.PeekedMaybe
import unnamed.ProductPairFunction
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.Scheduler
import unnamed.ScreenViewEvent
import unnamed.StreamSubscriber
import unnamed.TransformedEventStream

class PaymentInAppNonTrialViewModel(
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
    accessManager: AccessManager,
    analytics: Analytics,
    billingManager: BillingManager
) : BaseViewModel(HeadwayContext.PAYMENT_IN_APP) {

    val billingManager: BillingManager = billingManager
    val analytics: Analytics = analytics
    /**
     * Created empty and never written directly here; values can only arrive through the callbacks,
     * which receive this.
     */
    val monthlyState = LiveDataHolder<Any>()
    val yearlyState = LiveDataHolder<Any>()

    init {
        // Both casts, this one and the BillingManagerImpl cast below, throw at construction if
        // another implementation is injected.
        val config = remoteConfig as RemoteConfigImpl
        val firstSnapshot = config.get(ConfigSnapshot::class) as ConfigSnapshot
        val secondSnapshot = config.get(ConfigSnapshot::class) as ConfigSnapshot
        val thirdSnapshot = config.get(ConfigSnapshot::class) as ConfigSnapshot
        val billing = billingManager as BillingManagerImpl

        // Details of the first product
        val firstProducts = billing.loadProducts(firstSnapshot.firstProductId).observeOn(scheduler)
        // The first product is loaded on its own and mapped by productsMapper before callback 1.
        val firstPricing = MappedSingle(firstProducts, MapperAdapter(1, NonTrialStreamFunctions.productsMapper), 1)
        addDisposable(StreamSubscriber.subscribeSingle(firstPricing, NonTrialViewModelCallback(this, 1)))

        // Details of the second and third products
        val secondProductId = secondSnapshot.secondProductId
        val thirdProductId = thirdSnapshot.thirdProductId
        val pairProducts = billing.loadProducts(secondProductId, thirdProductId).observeOn(scheduler)
        // The selector receives the two ids in the same order as loadProducts, and its result goes
        // to callback 2.
        val selector = ProductPairFunction(1, secondProductId, thirdProductId)
        val pairPricing = MappedSingle(pairProducts, MapperAdapter(2, selector), 1)
        addDisposable(StreamSubscriber.subscribeSingle(pairPricing, NonTrialViewModelCallback(this, 2)))

        // First purchase update
        val purchases = billing.observePurchases().observeOn(scheduler)
        val transformedPurchases =
            TransformedEventStream(purchases, MapperAdapter(3, NonTrialStreamFunctions.purchaseTransform), 0)
        // Only the first transformed purchase update is used; later ones are ignored.
        val firstPurchase = FirstElementMaybe(transformedPurchases)
        val mappedPurchase =
            MappedMaybe(firstPurchase, MapperAdapter(4, NonTrialStreamFunctions.purchaseResultMapper), 1)
        val onPurchase = ConsumerAdapter(13, NonTrialViewModelCallback(this, 3))
        val emptyConsumer = Callbacks.emptyConsumer
        // Callback 3 runs as a side step from the second consumer slot, and callback 4 is the
        // subscriber.
        val peekedPurchase =
            PeekedMaybe(mappedPurchase, emptyConsumer, onPurchase, emptyConsumer, Callbacks.emptyAction)
        addDisposable(StreamSubscriber.subscribeMaybe(peekedPurchase, NonTrialViewModelCallback(this, 4)))

        val billingEvents = billing.observeBillingEvents().observeOn(scheduler)
        // Billing events are passed unchanged to callback 5.
        addDisposable(StreamSubscriber.subscribeStream(billingEvents, NonTrialViewModelCallback(this, 5)))

        // First access state
        val access = accessManager.observeAccess().observeOn(scheduler)
        val transformedAccess =
            TransformedEventStream(access, MapperAdapter(5, NonTrialStreamFunctions.accessTransform), 0)
        val firstAccess = FirstElementMaybe(transformedAccess)
        // Only the first access state is taken; unlike the control view model, no pipeline here
        // delivers later access changes.
        addDisposable(StreamSubscriber.subscribeMaybe(firstAccess, NonTrialViewModelCallback(this, 0)))
    }

    override fun onReset() {
        // Sends PaymentViewEvent with flag false, then ScreenViewEvent.
        val event = PaymentViewEvent(headwayContext, false, null, 28)
        val tracker = analytics
        tracker.track(event)
        tracker.track(ScreenViewEvent(headwayContext, 24))
    }
}
