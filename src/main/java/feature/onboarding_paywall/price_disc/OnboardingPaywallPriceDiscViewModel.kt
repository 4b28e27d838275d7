/*
 * Drives an onboarding paywall screen by feeding billing, remote-config and purchase streams into
 * three StateData holders, all wired up during construction. The init block reads product ids from
 * remote config and builds one reactive chain per concern: billing availability, yearly and
 * monthly prices, discount price, lifetime price, latest purchase, and connection and consumption
 * signals. Each chain ends in a ViewModelCallback with its own index and is registered through
 * addDisposable. After construction no call order is required, and onCleared records two analytics
 * events.
 */
package feature.onboarding_paywall.price_disc

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics as AnalyticsTracker
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.FilteredProductQuery
import unnamed.FirstEventSingle
import unnamed.IdIndexedMapper
import unnamed.IdPairMapper
import unnamed.IndexedConsumer
import unnamed.IndexedMapper
import unnamed.MappedProductQuery
import unnamed.OnboardingClosedEvent
import unnamed.PaywallState
import unnamed.PaywallVisitedEvent
import unnamed.PeekingSingle
import unnamed.PriceAvailability
import unnamed.PriceMappers
import unnamed.ProductIds
import unnamed.RemoteConfig
import unnamed.RemoteConfigSource
import unnamed.RxFunctions
import unnamed.RxSubscriptions
import unnamed.StateData
import unnamed.StringIndexedMapper
import unnamed.TransformedSingle
import unnamed.TransformedStream
import unnamed.ViewModelCallback

class OnboardingPaywallPriceDiscViewModel(
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
    accessManager: AccessManager,
    val analytics: AnalyticsTracker,
    val billingManager: BillingManager
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    /**
     * These holders start empty and are filled by the callbacks as the chains emit; only
     * paywallState gets a value during init.
     */
    val priceState = StateData()
    val paywallState = StateData()
    val discountState = StateData()

    init {
        // Seeds the paywall state before any billing result arrives, so the screen starts with
        // prices marked available and both leading fields null.
        paywallState.update(PaywallState(null, null, PriceAvailability.AVAILABLE))

        // Both casts throw ClassCastException if other implementations are injected, because the
        // calls below are made on the concrete types.
        val remoteConfigSource = remoteConfig as RemoteConfigSource
        // ids and pairIds come from two separate reads of the same ProductIds config; yearlyId is
        // taken from the first read and monthlyId from the second.
        val ids = remoteConfigSource.get(ProductIds::class) as ProductIds
        val pairIds = remoteConfigSource.get(ProductIds::class) as ProductIds
        val billing = billingManager as BillingManagerImpl

        val billingEvents = TransformedStream(
            billing.getBillingEvents(),
            IndexedMapper(11, PriceMappers.connectionMapper),
            0
        )
        // The mapped billing events are wrapped in FirstEventSingle, and that result then goes
        // through the availability mapper before reaching the peeks below.
        val availability = TransformedSingle(
            FirstEventSingle(billingEvents),
            IndexedMapper(12, PriceMappers.availabilityMapper),
            1
        )
        val emptyConsumer = RxFunctions.emptyConsumer
        val emptyAction = RxFunctions.emptyAction
        // Two PeekingSingle layers put callbacks 5 and 6 in their second hook slot, and the empty
        // consumers and action fill the others; the inner layer wraps availability directly, and
        // subscriber callback 7 sits outside both.
        val peeked = PeekingSingle(
            availability,
            emptyConsumer,
            IndexedConsumer(4, ViewModelCallback(this, 5)),
            emptyConsumer,
            emptyAction
        )
        val doOnSuccess = PeekingSingle(
            peeked,
            emptyConsumer,
            IndexedConsumer(5, ViewModelCallback(this, 6)),
            emptyConsumer,
            emptyAction
        )
        addDisposable(RxSubscriptions.subscribeMaybe(doOnSuccess, ViewModelCallback(this, 7)))

        val yearlyId = ids.yearlyId
        val monthlyId = pairIds.monthlyId
        // Yearly and monthly details are requested in one call and delivered on scheduler, and
        // IdPairMapper gets both ids in the same order as the query.
        val prices = MappedProductQuery(
            billing.getProductDetailsOrCache(yearlyId, monthlyId).observeOn(scheduler),
            IndexedMapper(13, IdPairMapper(6, yearlyId, monthlyId)),
            1
        )
        addDisposable(RxSubscriptions.subscribeSingle(prices, ViewModelCallback(this, 8)))

        // The discount and lifetime chains each filter and then map, and they are subscribed
        // through subscribeMaybe rather than subscribeSingle.
        val discountId = (remoteConfigSource.get(ProductIds::class) as ProductIds).discountId
        val discount = FilteredProductQuery(
            billing.getProductDetailsOrCache(discountId).observeOn(scheduler),
            IndexedMapper(14, IdIndexedMapper(discountId, 29))
        )
        val discountPrice = TransformedSingle(discount, IndexedMapper(15, StringIndexedMapper(discountId, 0)), 1)
        addDisposable(RxSubscriptions.subscribeMaybe(discountPrice, ViewModelCallback(this, 0)))

        val lifetimeId = (remoteConfigSource.get(ProductIds::class) as ProductIds).lifetimeId
        val lifetime = FilteredProductQuery(
            billing.getProductDetailsOrCache(lifetimeId).observeOn(scheduler),
            IndexedMapper(16, IdIndexedMapper(lifetimeId, 27))
        )
        val lifetimePrice = TransformedSingle(lifetime, IndexedMapper(17, IdIndexedMapper(lifetimeId, 28)), 1)
        addDisposable(RxSubscriptions.subscribeMaybe(lifetimePrice, ViewModelCallback(this, 1)))

        // observeOn is applied after the mapping, so accessMapper runs on the upstream thread and
        // only callback 2 runs on scheduler.
        val access = TransformedStream(
            accessManager.getLatestPurchase(),
            IndexedMapper(18, PriceMappers.accessMapper),
            0
        ).observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeFlowable(access, ViewModelCallback(this, 2)))

        // Connection and consumption events reach callbacks 3 and 4 unmapped, switched to
        // scheduler first.
        val connected = billing.getProductConnectedObservable().observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeObservable(connected, ViewModelCallback(this, 3)))

        val consumed = billing.getConsumableConsumedObservable().observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeObservable(consumed, ViewModelCallback(this, 4)))
    }

    /**
     * Tracks a paywall-visited event with no life goal and an onboarding-closed event, both
     * against this screen's context.
     */
    override fun onCleared() {
        analytics.track(PaywallVisitedEvent(headwayContext, true, null, 18))
        analytics.track(OnboardingClosedEvent(headwayContext, 29))
    }

    companion object {
        // Pushes a value into one of the view model's states.
        @JvmStatic
        fun updateState(model: OnboardingPaywallPriceDiscViewModel, state: StateData, value: Any?) {
            state.update(value)
        }
    }
}
