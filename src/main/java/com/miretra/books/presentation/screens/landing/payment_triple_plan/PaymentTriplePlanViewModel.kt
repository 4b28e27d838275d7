/*
 * Drives a payment landing screen that offers three plans from one billing request. Construction
 * sets status to AVAILABLE and publishes the landing config. It then maps the three products into
 * a Plans value, runs PlansAction on it and publishes its subscription. Users who already had
 * access go straight to Discover, while for others the first matching purchase does the same.
 * Billing response codes are logged for analytics.
 */
package com.miretra.books.presentation.screens.landing.payment_triple_plan

import project.analytics.events.HeadwayContext
import com.miretra.books.billing.entities.Subscription
import project.entity.system.PaymentLanding
import project.presentation.BaseViewModel
import com.miretra.books.presentation.screens.main.home.HomeScreen
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.ConfigService
import unnamed.FilteredFlowStream
import unnamed.LandingAction
import unnamed.LandingHandler
import unnamed.MappedMaybeStream
import unnamed.MappedSingleStream
import unnamed.Plans
import unnamed.PlansAction
import unnamed.PlansMapper
import unnamed.PurchaseFilters
import unnamed.PurchaseMappers
import unnamed.ResponseCodeEvent
import unnamed.ScreenActionEvent
import unnamed.ScreenViewEvent
import unnamed.StateLiveData
import unnamed.SubscriptionState
import unnamed.TappedSingleStream
import unnamed.UserPropertiesApplier
import unnamed.autoDispose
import unnamed.first
import unnamed.homeNavigation
import unnamed.navigate
import unnamed.peek
import unnamed.screenContext
import unnamed.update
import unnamed.subscribeEvents
import unnamed.subscribeMaybe
import unnamed.subscribeSingle

/**
 * Unlike the other landing view models, configService is only a constructor parameter here, used
 * only during init.
 */
class PaymentTriplePlanViewModel(
    val userPropertiesApplier: UserPropertiesApplier,
    val billingManager: BillingManager,
    val analytics: Analytics,
    accessManager: AccessManager,
    configService: ConfigService,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    /**
     * Set from the subscription inside the mapped Plans value after PlansAction runs, not from a
     * separate main-single request.
     */
    val subscription = StateLiveData<Subscription>()
    val paymentLanding = StateLiveData<PaymentLanding>()
    val plans = StateLiveData<Plans>()

    val status = StateLiveData<SubscriptionState>()

    /**
     * Holds the purchase-navigation subscription; null until it is created in init.
     */
    var disposable: Disposable? = null

    /**
     * No stream here changes status, so it stays AVAILABLE. Subscriptions run in order: plans,
     * first purchase, response codes.
     */
    init {
        update(status, SubscriptionState.AVAILABLE)

        update(paymentLanding, configService.paymentLanding())

        val mainSingle = configService.subscriptionIds().mainSingle
        // trio and legend stand for otherBest and otherPopular; they are requested with mainSingle
        // and passed to PlansMapper in the same order.
        val trio = configService.subscriptionIds().otherBest
        val legend = configService.subscriptionIds().otherPopular

        // Captured once: when true, the purchase stream drops everything and only the branch below
        // navigates.
        val hadAccess = accessManager.hasAccess()
        accessManager
            .run {
                if (hadAccess) {
                    // Runs before disposable is set, so its dispose does nothing and later
                    // subscriptions still start.
                    navigateToDiscover()
                }
            }

        // Plans
        autoDispose(
            TappedSingleStream(
                MappedSingleStream(
                    billingManager.subscriptions(mainSingle, trio, legend).observeOn(scheduler),
                    PlansMapper(mainSingle, trio, legend, 1)
                ),
                PlansAction(this, 9)
            ).subscribeSingle { plan: Plans -> update(subscription, plan.subscription) }
        )

        // Navigate to discover on the first matching purchase
        autoDispose(
            MappedMaybeStream(
                FilteredFlowStream(
                    billingManager.purchases().filter { !hadAccess }.observeOn(scheduler),
                    PurchaseFilters.TRIPLE_PLAN
                ).first(),
                PurchaseMappers.TRIPLE_PLAN
            )
                .peek(LandingAction(this, 11))
                .peek(LandingHandler(this, 18))
                .subscribeMaybe {
                    // Fires at most once because of first(); navigateToDiscover then disposes this
                    // subscription.
                    navigateToDiscover()
                }
                .also { disposable = it }
        )

        // Log codes from the billing manager
        autoDispose(
            billingManager.responseCodes()
                .observeOn(scheduler)
                .subscribeEvents {
                    // Logs each response code as received, unfiltered.
                    analytics.log(ResponseCodeEvent(it))
                }
        )
    }

    /**
     * Logs view then action, then applies user properties.
     */
    override fun onCreate() {
        analytics.log(ScreenViewEvent(screenContext, false))
        analytics.log(ScreenActionEvent(screenContext, 3))
        userPropertiesApplier.applyProperties(true)
    }

    /**
     * Reached from init with prior access or from the first purchase; tolerates a null disposable.
     */
    fun navigateToDiscover() {
        navigate(homeNavigation(HomeScreen.DISCOVER))
        disposable?.dispose()
    }
}
