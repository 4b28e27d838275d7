/*
 * Backs the goals variant of the onboarding paywall, built like the plain discount paywall but
 * also carrying the user's life goal from JourneyData. During construction it reads product ids
 * from remote config, seeds a GoalsPaywallState, and subscribes one chain each for billing
 * availability, yearly and monthly prices, discount price, lifetime price, latest purchase, and
 * connection and consumption signals. Each chain hands its result to a GoalsViewModelCallback with
 * a distinct index and is registered through addDisposable. The life goal is written once into
 * lifeGoalState and is sent again with the paywall-visited event in onCleared.
 */
package feature.onboarding_paywall.price_disc_goals

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics as AnalyticsTracker
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.FilteredProductQuery
import unnamed.FirstEventSingle
import unnamed.GoalsPaywallState
import unnamed.GoalsPriceMappers
import unnamed.GoalsViewModelCallback
import unnamed.IdPairMapper
import unnamed.IndexedConsumer
import unnamed.IndexedMapper
import unnamed.MappedProductQuery
import unnamed.OnboardingClosedEvent
import unnamed.PaywallVisitedEvent
import unnamed.PeekingSingle
import unnamed.PriceAvailability
import unnamed.ProductIds
import unnamed.RemoteConfig
import unnamed.RemoteConfigSource
import unnamed.RxFunctions
import unnamed.RxSubscriptions
import unnamed.StateData
import unnamed.StringIndexedMapper
import unnamed.TransformedSingle
import unnamed.TransformedStream

class OnboardingPaywallPriceDiscGoalsViewModel(
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
    accessManager: AccessManager,
    val analytics: AnalyticsTracker,
    val billingManager: BillingManager,
    val journeyData: JourneyData,
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val priceState = StateData()
    val paywallState = StateData()
    /**
     * Unlike the other holders, this one is filled at construction from journeyData and is not
     * touched by any chain in init.
     */
    val lifeGoalState = StateData(journeyData.lifeGoal)
    val discountState = StateData()

    init {
        // The initial state marks prices available with both leading fields null, so the screen
        // has content before billing answers.
        paywallState.update(GoalsPaywallState(null, null, PriceAvailability.AVAILABLE))

        // A ClassCastException is thrown here if remoteConfig or billingManager is not the
        // concrete type the calls below need.
        val remoteConfigSource = remoteConfig as RemoteConfigSource
        // ProductIds is read four times in init, and each id (yearly, monthly, discount, lifetime)
        // comes from its own read.
        val ids = remoteConfigSource.get(ProductIds::class) as ProductIds
        val pairIds = remoteConfigSource.get(ProductIds::class) as ProductIds
        val billing = billingManager as BillingManagerImpl

        val billingEvents = TransformedStream(
            billing.getBillingEvents(),
            IndexedMapper(19, GoalsPriceMappers.connectionMapper),
            0
        )
        // The billing events are mapped by connectionMapper, wrapped in FirstEventSingle, and then
        // mapped again by availabilityMapper.
        val availability = TransformedSingle(
            FirstEventSingle(billingEvents),
            IndexedMapper(20, GoalsPriceMappers.availabilityMapper),
            1
        )
        val emptyConsumer = RxFunctions.emptyConsumer
        val emptyAction = RxFunctions.emptyAction
        // Callbacks 5 and 6 are attached as side hooks through nested PeekingSingle wrappers, with
        // empty consumers and an empty action in the unused slots; callback 7 is the final
        // subscriber.
        val peeked = PeekingSingle(
            availability,
            emptyConsumer,
            IndexedConsumer(6, GoalsViewModelCallback(this, 5)),
            emptyConsumer,
            emptyAction
        )
        val doOnSuccess = PeekingSingle(
            peeked,
            emptyConsumer,
            IndexedConsumer(7, GoalsViewModelCallback(this, 6)),
            emptyConsumer,
            emptyAction
        )
        addDisposable(RxSubscriptions.subscribeMaybe(doOnSuccess, GoalsViewModelCallback(this, 7)))

        val yearlyId = ids.yearlyId
        val monthlyId = pairIds.monthlyId
        // One product-details request covers both yearly and monthly ids, and IdPairMapper
        // receives them in that same order.
        val prices = MappedProductQuery(
            billing.getProductDetailsOrCache(yearlyId, monthlyId).observeOn(scheduler),
            IndexedMapper(21, IdPairMapper(7, yearlyId, monthlyId)),
            1
        )
        addDisposable(RxSubscriptions.subscribeSingle(prices, GoalsViewModelCallback(this, 8)))

        val discountId = (remoteConfigSource.get(ProductIds::class) as ProductIds).discountId
        // For both discount and lifetime, the filter and the mapping take StringIndexedMapper with
        // the same product id but different indexes, and the result is subscribed as a Maybe.
        val discount = FilteredProductQuery(
            billing.getProductDetailsOrCache(discountId).observeOn(scheduler),
            IndexedMapper(22, StringIndexedMapper(discountId, 3))
        )
        val discountPrice = TransformedSingle(discount, IndexedMapper(23, StringIndexedMapper(discountId, 4)), 1)
        addDisposable(RxSubscriptions.subscribeMaybe(discountPrice, GoalsViewModelCallback(this, 0)))

        val lifetimeId = (remoteConfigSource.get(ProductIds::class) as ProductIds).lifetimeId
        val lifetime = FilteredProductQuery(
            billing.getProductDetailsOrCache(lifetimeId).observeOn(scheduler),
            IndexedMapper(24, StringIndexedMapper(lifetimeId, 1))
        )
        val lifetimePrice = TransformedSingle(lifetime, IndexedMapper(25, StringIndexedMapper(lifetimeId, 2)), 1)
        addDisposable(RxSubscriptions.subscribeMaybe(lifetimePrice, GoalsViewModelCallback(this, 1)))

        // Because observeOn follows the mapping, accessMapper runs upstream and callback 2 runs on
        // scheduler.
        val access = TransformedStream(
            accessManager.getLatestPurchase(),
            IndexedMapper(26, GoalsPriceMappers.accessMapper),
            0
        ).observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeFlowable(access, GoalsViewModelCallback(this, 2)))

        // The connection and consumption signals are passed to callbacks 3 and 4 without
        // transformation.
        val connected = billing.getProductConnectedObservable().observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeObservable(connected, GoalsViewModelCallback(this, 3)))

        val consumed = billing.getConsumableConsumedObservable().observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeObservable(consumed, GoalsViewModelCallback(this, 4)))
    }

    override fun onCleared() {
        // The paywall-visited event carries journeyData.lifeGoal here, so the tracked goal matches
        // the one shown in lifeGoalState.
        analytics.track(PaywallVisitedEvent(headwayContext, true, journeyData.lifeGoal, 6))
        analytics.track(OnboardingClosedEvent(headwayContext, 29))
    }

    companion object {
        // Pushes a value into one of the view model's states.
        @JvmStatic
        fun updateState(model: OnboardingPaywallPriceDiscGoalsViewModel, state: StateData, value: Any?) {
            state.update(value)
        }
    }
}
