/*
 * Sets up the Spanish price-increase onboarding paywall in the same way as the discount variant,
 * but with fewer product requests. It casts the injected config, billing and state sources to
 * their concrete types. It seeds the landing config, AVAILABLE availability and the journey's life
 * goal. It then subscribes to the first purchase, a pair of other products, the main single
 * product, observed state and two billing event streams. Each result goes to PriceIncreaseActions
 * under its own index. On clear it reports the journey's life goal to analytics.
 */
package feature.onboarding_paywall.price_increase_esp

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics as AnalyticsTracker
import unnamed.AvailabilityState
import unnamed.BillingRepository
import unnamed.BillingRepositoryImpl
import unnamed.ConfigService
import unnamed.ConfigServiceImpl
import unnamed.ConsumerAdapter
import unnamed.FunctionAdapter
import unnamed.MaybeMap
import unnamed.MaybeTask
import unnamed.PaywallViewEvent
import unnamed.PriceIncreaseActions
import unnamed.ProductPairFunction
import unnamed.ScreenOpenEvent
import unnamed.SingleFilter
import unnamed.SingleMap
import unnamed.StateLiveData
import unnamed.StateSource
import unnamed.StateSourceImpl
import unnamed.StaticMappers
import unnamed.StreamFirst
import unnamed.StreamMap
import unnamed.Subscriptions

class OnboardingPaywallPriceIncreaseViewModel(
    val sourceProvider: ConfigService,
    scheduler: Scheduler,
    stateSource: StateSource,
    val tracker: AnalyticsTracker,
    val repository: BillingRepository,
    val journey: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {
    val lifeGoalsLive = StateLiveData<Any>()
    val sourceLive = StateLiveData<Any>()
    val goalLive = StateLiveData<Any>()
    /**
     * This property initializer runs before the init block, so the life goal is set before any
     * subscription starts.
     */
    val lifeGoalLive = StateLiveData(journey.lifeGoal)
    val availabilityLive = StateLiveData<AvailabilityState>()
    val otherLive = StateLiveData<Any>()

    init {
        // The cast throws ClassCastException for any other ConfigService implementation; the
        // repository and stateSource casts behave the same.
        val source = sourceProvider as ConfigServiceImpl
        sourceLive.update(source.landingConfig())
        availabilityLive.update(AvailabilityState.AVAILABLE)
        val otherBest = source.productsConfig().otherBest
        val otherPopular = source.productsConfig().otherPopular
        // Takes only the first mapped purchase emission and maps it once more, with no observeOn,
        // so it runs on the purchases() thread.
        val purchase: MaybeTask = MaybeMap(StreamFirst(StreamMap((repository as BillingRepositoryImpl).purchases(), FunctionAdapter(7, StaticMappers.INCREASE_PURCHASES_MAPPER), 0)), FunctionAdapter(8, StaticMappers.INCREASE_PURCHASE_MAPPER), 1)
        // Action 4 runs, then action 5, then the subscriber, action 6, receives the value.
        addDisposable(Subscriptions.subscribeMaybe(purchase.doOnSuccess(ConsumerAdapter(6, PriceIncreaseActions(this, 4))).doOnSuccess(ConsumerAdapter(7, PriceIncreaseActions(this, 5))), PriceIncreaseActions(this, 6)))
        // Both other products are requested together; a successful request always reaches action
        // 7.
        addDisposable(Subscriptions.subscribeSingle(SingleMap((repository as BillingRepositoryImpl).products(arrayOf(otherBest, otherPopular)).observeOn(scheduler), FunctionAdapter(9, ProductPairFunction(7, otherBest, otherPopular)), 1), PriceIncreaseActions(this, 7)))
        val mainSingle = source.productsConfig().mainSingle
        // The filter and the map here are PriceIncreaseActions themselves, with indices 8 and 9. A
        // rejected product ends the Maybe without reaching action 0.
        addDisposable(Subscriptions.subscribeMaybe(MaybeMap(SingleFilter((repository as BillingRepositoryImpl).products(arrayOf(mainSingle)).observeOn(scheduler), FunctionAdapter(10, PriceIncreaseActions(this, 8)), 0), FunctionAdapter(11, PriceIncreaseActions(this, 9)), 1), PriceIncreaseActions(this, 0)))
        // Mapping happens before observeOn; only the subscriber runs on the scheduler.
        addDisposable(Subscriptions.subscribeStream(StreamMap((stateSource as StateSourceImpl).observe(), FunctionAdapter(12, StaticMappers.INCREASE_STATE_MAPPER), 0).observeOn(scheduler), PriceIncreaseActions(this, 1)))
        addDisposable(Subscriptions.subscribeEvents((repository as BillingRepositoryImpl).events().observeOn(scheduler), PriceIncreaseActions(this, 2)))
        addDisposable(Subscriptions.subscribeEvents((repository as BillingRepositoryImpl).updates().observeOn(scheduler), PriceIncreaseActions(this, 3)))
    }

    override fun onCleared() {
        // Unlike the discount variant, this passes false and the journey's life goal.
        val event = PaywallViewEvent(headwayContext, false, journey.lifeGoal, 10)
        tracker.track(event)
        tracker.track(
            ScreenOpenEvent(headwayContext, 22)
        )
    }
}
