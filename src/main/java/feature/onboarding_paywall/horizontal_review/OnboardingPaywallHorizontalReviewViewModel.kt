/*
 * Backs the horizontal review paywall screen and has the same structure as the before/after view
 * model. It uses the review mapper and filter, and ReviewViewModelCallback receives the results.
 * At construction it reads three price ids from the session's paywall source and starts a price
 * load. It also consumes the user-subscription stream as a one-shot result and observes purchase
 * verification. All three disposables go into the inherited disposables collection. Callback
 * indices 0 to 4 separate the price result, the two side effects, the subscription result and the
 * verification stream.
 */
package feature.onboarding_paywall.horizontal_review

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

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
import unnamed.ReviewViewModelCallback
import unnamed.RxSubscriptions
import unnamed.StateHolder
import unnamed.SubscriptionMappers

internal class OnboardingPaywallHorizontalReviewViewModel(
    val repository: IPurchaseRepository,
    val actions: IUserActions,
    state: ISessionState,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {
    val uiState = StateHolder()

    init {
        // Construction needs a FullSessionState and a PurchaseRepository; any other implementation
        // throws ClassCastException here or at the repository cast.
        val sessionState = state as FullSessionState
        val otherPopularPriceId = sessionState.getPaywallSource().otherPopular
        val mainPriceId = sessionState.getPaywallSource().mainSingle
        val otherBestPriceId = sessionState.getPaywallSource().otherBest
        val purchaseRepository = repository as PurchaseRepository

        val prices = purchaseRepository
            .getPrices(otherPopularPriceId, mainPriceId, otherBestPriceId)
            .observeOn(scheduler)
        // The mapper receives the same three ids in the same order as getPrices, so it can match
        // the returned prices to them before callback 0 runs on the scheduler.
        val pricesDisposable = RxSubscriptions.subscribeSingle(
            MappingSingle(
                prices,
                FunctionAdapter(3, PriceIdsMapper(otherPopularPriceId, mainPriceId, otherBestPriceId, 3)),
                1,
            ),
            ReviewViewModelCallback(this, 0),
        )
        disposables.add(pricesDisposable)

        // subscribeOn starts this stream's work on the scheduler, while the prices and
        // verification chains use observeOn for delivery.
        val subscriptions = purchaseRepository
            .subscribeToUserSubscription()
            .subscribeOn(scheduler)
        val activeSubscription = FilteringMaybe(
            DistinctFlowable(
                MappingFlowable(subscriptions, FunctionAdapter(4, SubscriptionMappers.REVIEW_MAPPER), 0)
            ),
            FunctionAdapter(5, SubscriptionMappers.REVIEW_FILTER),
            1,
        )
        // Callbacks 1 and 2 run in that order as side effects on success, then callback 3 gets the
        // value.
        val subscriptionDisposable = RxSubscriptions.subscribeMaybe(
            activeSubscription
                .doOnSuccess(ConsumerAdapter(17, ReviewViewModelCallback(this, 1)))
                .doOnSuccess(ConsumerAdapter(18, ReviewViewModelCallback(this, 2))),
            ReviewViewModelCallback(this, 3),
        )
        disposables.add(subscriptionDisposable)

        val purchasesDisposable = RxSubscriptions.subscribeStream(
            purchaseRepository.verifyPurchasesState().observeOn(scheduler),
            ReviewViewModelCallback(this, 4),
        )
        disposables.add(purchasesDisposable)
    }

    /**
     * The impression event is sent before the page-load event, both with the inherited
     * PAYMENT_LANDING context.
     */
    override fun sendStartEvents() {
        actions.sendEvent(ImpressionEvent(context, false, null, 26))
        actions.sendEvent(PageLoadEvent(context, 25))
    }
}
