/*
 * Runs the special-offer paywall: it requests SKU details for a pre-offer SKU and the offer SKU,
 * then passes billing and access streams to SpecialOfferCallback variants chosen by index. Every
 * stream is observed on the given scheduler and registered through addDisposable. The subscription
 * state and access streams are cut to the first element that passes a selector, while billing and
 * purchase updates stay subscribed. onSubscribe starts a purchase of the offer SKU and onClose
 * finishes the paywall.
 */
package feature.special_offer.control

import project.analytics.events.HeadwayContext
import project.analytics.events.payments.OfferType
import project.billing.entities.SubscriptionState
import io.reactivex.rxjava3.core.BackpressureStrategy
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.ConfigSnapshot
import unnamed.FirstElementMaybe
import unnamed.Flags
import unnamed.FilteredFlow
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.PeekedMaybe
import unnamed.OfferSkuMapper
import unnamed.OfferTypeEvent
import unnamed.RemoteConfig
import unnamed.RemoteConfigStore
import unnamed.RxFunctions
import unnamed.RxSubscriptions
import unnamed.Scheduler
import unnamed.SharedLambdas
import unnamed.SpecialOfferCallback

class SpecialOfferControlViewModel(
    private val sku: String,
    private val source: String,
    private val billingManager: BillingManager,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig,
    accessManager: AccessManager,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.PAYMENT_OFFER) {

    /**
     * Public and nullable; not assigned anywhere in this class.
     */
    var subscriptionState: SubscriptionState? = null

    val offerState = LiveDataHolder<Any>()

    init {
        // The store result is cast to ConfigSnapshot, so a different config type throws here.
        val config = (remoteConfig as RemoteConfigStore).get(ConfigSnapshot::class) as ConfigSnapshot
        // Tablets use the config's tablet SKU as the pre-offer SKU and other devices use the
        // default one.
        val preOfferSku = if (Flags.isTablet()) config.tabletSku else config.defaultSku
        val billingRepository = billingManager

        // A single request covers both SKUs; the mapper also receives the pre-offer SKU and this
        // view model.
        val skuDetails = billingRepository.skuDetails(preOfferSku, sku).observeOn(scheduler)
        val mappedSkuDetails = MappedSingle(
            skuDetails,
            FunctionAdapter(28, OfferSkuMapper(14, preOfferSku, this)),
            1,
        )
        addDisposable(RxSubscriptions.subscribeSingle(mappedSkuDetails, SpecialOfferCallback(this, 1)))

        // First matching subscription state only
        val subscriptionStates = billingRepository.subscriptionState().toFlowable(BackpressureStrategy.LATEST).observeOn(scheduler)
        // toFlowable with LATEST keeps only the newest pending state when the consumer lags;
        // states failing STATE_SELECTOR are skipped, and only the first one passing it goes on.
        val firstState = FirstElementMaybe(
            FilteredFlow(subscriptionStates, FunctionAdapter(29, SharedLambdas.STATE_SELECTOR), 0),
        )
        val convertedState = MappedMaybe(firstState, FunctionAdapter(0, SharedLambdas.STATE_CONVERTER), 1)
        val emptyConsumer = RxFunctions.EMPTY_CONSUMER
        // Callback variant 2 sits in the second consumer slot and every other slot is empty, then
        // variant 3 receives the final result.
        val stateWithCallback = PeekedMaybe(
            convertedState,
            emptyConsumer,
            FunctionAdapter(27, SpecialOfferCallback(this, 2)),
            emptyConsumer,
            RxFunctions.EMPTY_ACTION,
        )
        addDisposable(RxSubscriptions.subscribeMaybe(stateWithCallback, SpecialOfferCallback(this, 3)))

        // Billing and purchase updates go to variants 4 and 5 for the view model's whole lifetime.
        addDisposable(
            RxSubscriptions.subscribeObservable(
                billingRepository.billingUpdates().observeOn(scheduler),
                SpecialOfferCallback(this, 4),
            ),
        )

        addDisposable(
            RxSubscriptions.subscribeObservable(
                billingRepository.purchaseUpdates().observeOn(scheduler),
                SpecialOfferCallback(this, 5),
            ),
        )

        val access = accessManager.access().observeOn(scheduler)
        // Only the first access value passing ACCESS_SELECTOR reaches callback variant 0.
        val firstAccess = FirstElementMaybe(
            FilteredFlow(access, FunctionAdapter(1, SharedLambdas.ACCESS_SELECTOR), 0),
        )
        addDisposable(RxSubscriptions.subscribeMaybe(firstAccess, SpecialOfferCallback(this, 0)))
    }

    override fun onReset() {
        // Logs the DEFAULT offer type for this screen.
        analytics.log(OfferTypeEvent(headwayContext, OfferType.DEFAULT))
    }

    /**
     * The same SKU that onSubscribe purchases.
     */
    fun offerSku() = sku

    fun analytics() = analytics

    /** Buys the offer's plan. */
    fun onSubscribe() = billingManager.purchase(sku, null)

    /** Leaving the offer without a purchase. */
    fun onClose() = finishPaywall()
}
