/*
 * Backs the horizontal before/after paywall screen by starting three Rx subscriptions on the
 * purchase repository as soon as it is constructed. Each disposable is added to the inherited
 * disposables collection. Three price ids from the session's paywall source feed a single price
 * load. The user-subscription stream passes through the before/after mapper and filter and is then
 * consumed as a one-shot result. Purchase verification is observed as an ongoing stream. Results
 * come back through BeforeAfterViewModelCallback instances told apart by an integer index, 0 to 4.
 */
package feature.onboarding_paywall.horizontal_before_after

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.BeforeAfterViewModelCallback
import unnamed.ConsumerAdapter
import unnamed.DistinctFlowable
import unnamed.FilteringMaybe
import unnamed.FullSessionState
import unnamed.FunctionAdapter
import unnamed.IPurchaseRepository
import unnamed.ISessionState
import unnamed.IUserActions
import unnamed.ImpressionEvent
import unnamed.MappingFlowable
import unnamed.MappingSingle
import unnamed.PageLoadEvent
import unnamed.PriceIdsMapper
import unnamed.PurchaseRepository
import unnamed.RxSubscriptions
import unnamed.StateHolder
import unnamed.SubscriptionMappers

internal class OnboardingPaywallHorizontalBeforeAfterViewModel(
    val repository: IPurchaseRepository,
    val actions: IUserActions,
    state: ISessionState,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {
    val uiState = StateHolder()

    init {
        // Construction needs a FullSessionState and a PurchaseRepository; any other implementation
        // of the interfaces throws ClassCastException here or at the repository cast.
        val sessionState = state as FullSessionState
        val otherPopularPriceId = sessionState.getPaywallSource().otherPopular
        val mainPriceId = sessionState.getPaywallSource().mainSingle
        val otherBestPriceId = sessionState.getPaywallSource().otherBest
        val purchaseRepository = repository as PurchaseRepository

        // observeOn moves price results onto the given scheduler before PriceIdsMapper and
        // callback 0 see them.
        val prices = purchaseRepository
            .getPrices(otherPopularPriceId, mainPriceId, otherBestPriceId)
            .observeOn(scheduler)
        val pricesDisposable = RxSubscriptions.subscribeSingle(
            MappingSingle(
                prices,
                FunctionAdapter(0, PriceIdsMapper(otherPopularPriceId, mainPriceId, otherBestPriceId, 2)),
                1,
            ),
            BeforeAfterViewModelCallback(this, 0),
        )
        disposables.add(pricesDisposable)

        // Unlike the price load, this chain uses subscribeOn, so the subscription itself starts on
        // the scheduler.
        val subscriptions = purchaseRepository
            .subscribeToUserSubscription()
            .subscribeOn(scheduler)
        val activeSubscription = FilteringMaybe(
            DistinctFlowable(
                MappingFlowable(subscriptions, FunctionAdapter(1, SubscriptionMappers.BEFORE_AFTER_MAPPER), 0)
            ),
            FunctionAdapter(2, SubscriptionMappers.BEFORE_AFTER_FILTER),
            1,
        )
        // The two doOnSuccess side effects, callbacks 1 and 2, run in that order before callback 3
        // receives the value.
        val subscriptionDisposable = RxSubscriptions.subscribeMaybe(
            activeSubscription
                .doOnSuccess(ConsumerAdapter(15, BeforeAfterViewModelCallback(this, 1)))
                .doOnSuccess(ConsumerAdapter(16, BeforeAfterViewModelCallback(this, 2))),
            BeforeAfterViewModelCallback(this, 3),
        )
        disposables.add(subscriptionDisposable)

        val purchasesDisposable = RxSubscriptions.subscribeStream(
            purchaseRepository.verifyPurchasesState().observeOn(scheduler),
            BeforeAfterViewModelCallback(this, 4),
        )
        disposables.add(purchasesDisposable)
    }

    /**
     * Sends the impression event before the page-load event, both tagged with the PAYMENT_LANDING
     * context set in the base constructor.
     */
    override fun sendStartEvents() {
        actions.sendEvent(ImpressionEvent(context, false, null, 26))
        actions.sendEvent(PageLoadEvent(context, 25))
    }
}
