package feature.special_offer.control

import project.analytics.events.HeadwayContext
import project.analytics.events.payments.OfferType
import project.billing.entities.SubscriptionState
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingRepository
import unnamed.ConfigSnapshot
import unnamed.FirstElementMaybe
import unnamed.Flags
import unnamed.FlowableTransform
import unnamed.LiveDataHolder
import unnamed.MaybeDoOnSuccess
import unnamed.MaybeTransform
import unnamed.OfferSkuMapper
import unnamed.OfferTypeEvent
import unnamed.RemoteConfig
import unnamed.RemoteConfigStore
import unnamed.RxConsumerAdapter
import unnamed.RxFunctionAdapter
import unnamed.RxFunctions
import unnamed.RxLambdaAdapter
import unnamed.RxSubscriptions
import unnamed.Scheduler
import unnamed.SharedLambdas
import unnamed.SingleTransform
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

    var subscriptionState: SubscriptionState? = null

    private val offerState = LiveDataHolder<Any>()

    init {
        val config = (remoteConfig as RemoteConfigStore).get(ConfigSnapshot::class)
        // Tablets use the tablet SKU as the pre-offer SKU, other devices the default one.
        val preOfferSku = if (Flags.isTablet()) config.tabletSku else config.defaultSku
        val billingRepository = billingManager as BillingRepository

        // Details are fetched for both the pre-offer SKU and the offer SKU, and the mapper gets
        // preOfferSku as well.
        val skuDetails = billingRepository.skuDetails(preOfferSku, sku).observeOn(scheduler)
        val mappedSkuDetails = SingleTransform(
            skuDetails,
            RxFunctionAdapter(28, OfferSkuMapper(14, preOfferSku, this)),
            1,
        )
        unsubscribeOnClear(RxSubscriptions.subscribeSingle(mappedSkuDetails, SpecialOfferCallback(this, 1)))

        // First matching subscription state only
        val subscriptionStates = billingRepository.subscriptionStates().observeOn(scheduler)
        // After the first element the Maybe ends, so later subscription states do not reach the
        // callbacks below.
        val firstState = FirstElementMaybe(
            FlowableTransform(subscriptionStates, RxFunctionAdapter(29, SharedLambdas.STATE_SELECTOR), 0),
        )
        val convertedState = MaybeTransform(firstState, RxLambdaAdapter(0, SharedLambdas.STATE_CONVERTER), 1)
        val emptyConsumer = RxFunctions.EMPTY_CONSUMER
        // Only the success hook does any work; the other hooks are empty.
        val stateWithCallback = MaybeDoOnSuccess(
            convertedState,
            emptyConsumer,
            RxConsumerAdapter(27, SpecialOfferCallback(this, 2)),
            emptyConsumer,
            RxFunctions.EMPTY_ACTION,
        )
        unsubscribeOnClear(RxSubscriptions.subscribeMaybe(stateWithCallback, SpecialOfferCallback(this, 3)))

        // Billing and purchase updates stay subscribed for the life of the view model and are
        // disposed on clear.
        unsubscribeOnClear(
            RxSubscriptions.subscribeObservable(
                billingRepository.billingUpdates().observeOn(scheduler),
                SpecialOfferCallback(this, 4),
            ),
        )

        unsubscribeOnClear(
            RxSubscriptions.subscribeObservable(
                billingRepository.purchaseUpdates().observeOn(scheduler),
                SpecialOfferCallback(this, 5),
            ),
        )

        val access = accessManager.access().observeOn(scheduler)
        // Only the first access value is used; later changes are ignored.
        val firstAccess = FirstElementMaybe(
            FlowableTransform(access, RxLambdaAdapter(1, SharedLambdas.ACCESS_SELECTOR), 0),
        )
        unsubscribeOnClear(RxSubscriptions.subscribeMaybe(firstAccess, SpecialOfferCallback(this, 0)))
    }

    override fun onReset() {
        analytics.log(OfferTypeEvent(context, OfferType.DEFAULT))
    }
}
