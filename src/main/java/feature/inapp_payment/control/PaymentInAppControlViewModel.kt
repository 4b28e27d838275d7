/*
 * Sets up, in its init block, every reactive pipeline behind an in-app payment screen: product
 * details from billing for ids read from remote config, the first purchase update, billing events,
 * and access state from the access manager. Each pipeline is observed on the injected scheduler,
 * ends in a ControlViewModelCallback built with its own number (0 to 6), and is registered through
 * addDisposable. The screen reads the LiveDataHolder fields, and onReset sends two analytics
 * events.
 */
package feature.inapp_payment.control

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.Availability
import unnamed.BillingManager
import unnamed.Callbacks
import unnamed.ConfigSnapshot
import unnamed.ConsumerAdapter
import unnamed.ControlStreamFunctions
import unnamed.ControlViewModelCallback
import unnamed.FilteredSingle
import unnamed.FirstElementMaybe
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.MapperAdapter
import unnamed.PaymentViewEvent
import unnamed.PeekedMaybe
import unnamed.ProductTripleFunction
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.Scheduler
import unnamed.ScreenViewEvent
import unnamed.StreamSubscriber
import unnamed.TransformedEventStream

class PaymentInAppControlViewModel(
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
    accessManager: AccessManager,
    analytics: Analytics,
    billingManager: BillingManager
) : BaseViewModel(HeadwayContext.PAYMENT_IN_APP) {

    /**
     * Public copies of two constructor parameters; init uses the parameter and onReset uses the
     * property, which hold the same instance.
     */
    val billingManager: BillingManager = billingManager
    val analytics: Analytics = analytics
    /**
     * Created empty; nothing in this class writes monthlyState or yearlyState directly, so any
     * value must come through the callbacks, which receive this.
     */
    val monthlyState = LiveDataHolder<Any>()
    val yearlyState = LiveDataHolder<Any>()
    val availabilityState = LiveDataHolder<Availability>()

    init {
        // Set before any pipeline is subscribed, so the holder already reads AVAILABLE when the
        // first callback can run.
        availabilityState.update(Availability.AVAILABLE)

        // The cast throws ClassCastException at construction if another RemoteConfig is injected.
        val config = remoteConfig as RemoteConfigImpl
        // Each snapshot read is cast to ConfigSnapshot; the cast throws if get returns null or
        // another type.
        val firstSnapshot = config.get(ConfigSnapshot::class) as ConfigSnapshot
        val secondSnapshot = config.get(ConfigSnapshot::class) as ConfigSnapshot
        val thirdSnapshot = config.get(ConfigSnapshot::class) as ConfigSnapshot
        val firstProductId = firstSnapshot.firstProductId
        val secondProductId = secondSnapshot.secondProductId
        val thirdProductId = thirdSnapshot.thirdProductId
        // Used as the declared BillingManager type, without the BillingManagerImpl cast that the
        // other two payment view models apply.
        val billing = billingManager

        // Details of the three offered products
        val products = billing.loadProducts(firstProductId, secondProductId, thirdProductId).observeOn(scheduler)
        // The selector gets the same three ids, in the same order, that were passed to
        // loadProducts; MappedSingle applies it to the one loaded result before callback 3
        // receives it.
        val selector = ProductTripleFunction(firstProductId, secondProductId, thirdProductId, 0)
        val pricing = MappedSingle(products, FunctionAdapter(24, selector), 1)
        addDisposable(StreamSubscriber.subscribeSingle(pricing, ControlViewModelCallback(this, 3)))

        // Details of the main product
        val mainProductId = (config.get(ConfigSnapshot::class) as ConfigSnapshot).mainProductId
        val mainProducts = billing.loadProducts(mainProductId).observeOn(scheduler)
        // Only a result that passes productCheck reaches productMapper and callback 4; a failing
        // one delivers no value.
        val filteredMain = FilteredSingle(mainProducts, FunctionAdapter(25, ControlStreamFunctions.productCheck))
        val mainProduct = MappedMaybe(filteredMain, FunctionAdapter(26, ControlStreamFunctions.productMapper), 1)
        addDisposable(StreamSubscriber.subscribeMaybe(mainProduct, ControlViewModelCallback(this, 4)))

        // First purchase update
        val purchases = billing.observePurchases().observeOn(scheduler)
        val transformedPurchases =
            TransformedEventStream(purchases, FunctionAdapter(27, ControlStreamFunctions.purchaseTransform), 0)
        // Keeps only the first transformed purchase update, so this pipeline handles at most one
        // purchase and later updates are dropped.
        val firstPurchase = FirstElementMaybe(transformedPurchases)
        val mappedPurchase =
            MappedMaybe(firstPurchase, FunctionAdapter(28, ControlStreamFunctions.purchaseResultMapper), 1)
        val onPurchase = ConsumerAdapter(12, ControlViewModelCallback(this, 5))
        val emptyConsumer = Callbacks.emptyConsumer
        // onPurchase (callback 5) sits in the second consumer slot and runs as a side step, while
        // callback 6 subscribes to the result.
        val peekedPurchase =
            PeekedMaybe(mappedPurchase, emptyConsumer, onPurchase, emptyConsumer, Callbacks.emptyAction)
        addDisposable(StreamSubscriber.subscribeMaybe(peekedPurchase, ControlViewModelCallback(this, 6)))

        val billingEvents = billing.observeBillingEvents().observeOn(scheduler)
        // Billing events reach callback 0 with no transform or filter.
        addDisposable(StreamSubscriber.subscribeStream(billingEvents, ControlViewModelCallback(this, 0)))

        // First access state
        val access = accessManager.observeAccess().observeOn(scheduler)
        val transformedAccess =
            TransformedEventStream(access, FunctionAdapter(29, ControlStreamFunctions.accessTransform), 0)
        val firstAccess = FirstElementMaybe(transformedAccess)
        addDisposable(StreamSubscriber.subscribeMaybe(firstAccess, ControlViewModelCallback(this, 1)))

        // All further access states
        val accessUpdates = accessManager.observeAccess()
        // Unlike the other pipelines, observeOn here comes after the transform, so only delivery
        // to callback 2 moves to the scheduler, and every mapped state is delivered, not just the
        // first.
        val scheduledAccess =
            TransformedEventStream(accessUpdates, MapperAdapter(0, ControlStreamFunctions.accessStateMapper), 0)
                .observeOn(scheduler)
        addDisposable(StreamSubscriber.subscribeStream(scheduledAccess, ControlViewModelCallback(this, 2)))
    }

    override fun onReset() {
        // Sends PaymentViewEvent (flag false) and then ScreenViewEvent, both tagged with the view
        // model's context.
        val event = PaymentViewEvent(headwayContext, false, null, 30)
        val tracker = analytics
        tracker.track(event)
        tracker.track(ScreenViewEvent(headwayContext, 24))
    }
}
