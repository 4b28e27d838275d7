/*
 * Sets up the discount-engagement paywall screen and keeps four live data fields updated for it.
 * At construction it casts the injected config, billing and state sources to their concrete
 * implementations. It seeds the title and the initial paywall state. It then subscribes to the
 * main product, the discounted product, a pair of other products, the first purchase, observed
 * state and two billing event streams. Each result goes to PriceDiscEngActions under its own
 * index, and each subscription is handed to addDisposable. When the model is cleared, it sends two
 * analytics events.
 */
package feature.onboarding_paywall.price_disc_eng

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics as AnalyticsTracker
import unnamed.AvailabilityState
import unnamed.BillingRepository
import unnamed.BillingRepositoryImpl
import unnamed.ConfigService
import unnamed.ConfigServiceImpl
import unnamed.ConsumerAdapter
import unnamed.FilterAdapter
import unnamed.FunctionAdapter
import unnamed.MaybeMap
import unnamed.MaybeTask
import unnamed.PaywallState
import unnamed.PaywallViewEvent
import unnamed.PriceDiscEngActions
import unnamed.ProductIdFunction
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

class OnboardingPaywallPriceDiscEngViewModel(
    sourceProvider: ConfigService,
    scheduler: Scheduler,
    stateSource: StateSource,
    val tracker: AnalyticsTracker,
    val repository: BillingRepository
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val discountLive = StateLiveData<Any>()

    val titleLive = StateLiveData<Any>()

    val stateLive = StateLiveData<PaywallState>()

    val extraLive = StateLiveData<Any>()

    init {
        // The `as` cast throws ClassCastException if any other ConfigService implementation is
        // injected; the same holds for the repository and stateSource casts below.
        val source = sourceProvider as ConfigServiceImpl
        titleLive.update(source.landingConfig())
        // Both payload fields start null and availability starts AVAILABLE, so the screen has a
        // state before any product request completes.
        stateLive.update(PaywallState(null, null, AvailabilityState.AVAILABLE))
        val main = source.discountConfig().productId
        val discount = source.discountConfig().discountedProductId
        val otherBest = source.productsConfig().otherBest
        val otherPopular = source.productsConfig().otherPopular
        // SingleFilter turns the main product request into a Maybe. If the filter rejects the
        // result, nothing reaches action 6. Results are observed on the injected scheduler.
        addDisposable(Subscriptions.subscribeMaybe(MaybeMap(SingleFilter((repository as BillingRepositoryImpl).products(arrayOf(main)).observeOn(scheduler), FilterAdapter(29, ProductIdFunction(main, 0)), 0), FunctionAdapter(0, ProductIdFunction(main, 1)), 1), PriceDiscEngActions(this, 6)))
        // Same chain for the discounted product id, delivered to action 7.
        addDisposable(Subscriptions.subscribeMaybe(MaybeMap(SingleFilter((repository as BillingRepositoryImpl).products(arrayOf(discount)).observeOn(scheduler), FunctionAdapter(1, ProductIdFunction(discount, 2)), 0), FunctionAdapter(2, ProductIdFunction(discount, 3)), 1), PriceDiscEngActions(this, 7)))
        // Both other products are requested together and mapped without a filter, so a successful
        // request always reaches action 8.
        addDisposable(Subscriptions.subscribeSingle(SingleMap((repository as BillingRepositoryImpl).products(arrayOf(otherBest, otherPopular)).observeOn(scheduler), FunctionAdapter(3, ProductPairFunction(6, otherBest, otherPopular)), 1), PriceDiscEngActions(this, 8)))
        // Only the first mapped emission of purchases() is taken and mapped again. There is no
        // observeOn here, so these steps run on whatever thread purchases() emits on.
        val purchase: MaybeTask = MaybeMap(StreamFirst(StreamMap((repository as BillingRepositoryImpl).purchases(), FunctionAdapter(4, StaticMappers.DISC_ENG_PURCHASES_MAPPER), 0)), FunctionAdapter(5, StaticMappers.DISC_ENG_PURCHASE_MAPPER), 1)
        // The two doOnSuccess side effects run in order, action 0 then action 1, before the
        // subscriber, action 2, receives the value.
        addDisposable(Subscriptions.subscribeMaybe(purchase.doOnSuccess(ConsumerAdapter(4, PriceDiscEngActions(this, 0))).doOnSuccess(ConsumerAdapter(5, PriceDiscEngActions(this, 1))), PriceDiscEngActions(this, 2)))
        // State is mapped before observeOn, so only the subscriber callback moves to the
        // scheduler.
        addDisposable(Subscriptions.subscribeStream(StreamMap((stateSource as StateSourceImpl).observe(), FunctionAdapter(6, StaticMappers.DISC_ENG_STATE_MAPPER), 0).observeOn(scheduler), PriceDiscEngActions(this, 3)))
        addDisposable(Subscriptions.subscribeEvents((repository as BillingRepositoryImpl).events().observeOn(scheduler), PriceDiscEngActions(this, 4)))
        addDisposable(Subscriptions.subscribeEvents((repository as BillingRepositoryImpl).updates().observeOn(scheduler), PriceDiscEngActions(this, 5)))
    }
    /**
     * Sends the paywall view event, with true and a null extra, before the screen open event.
     */
    override fun onCleared() {
        val event = PaywallViewEvent(headwayContext, true, null, 22)
        tracker.track(event)
        tracker.track(
            ScreenOpenEvent(headwayContext, 22)
        )
    }
    companion object {
        @JvmStatic
        fun <T> setLiveValue(model: OnboardingPaywallPriceDiscEngViewModel, liveData: StateLiveData<T>, value: T) {
            liveData.update(value)
        }
    }

}
