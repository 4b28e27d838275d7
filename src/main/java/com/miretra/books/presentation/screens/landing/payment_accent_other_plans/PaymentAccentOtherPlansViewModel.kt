/*
 * Drives a payment landing screen that shows a main subscription next to two other plans.
 * Construction publishes the landing config and an AVAILABLE status, then starts billing and
 * access streams whose results are delivered on the given scheduler into the StateLiveData fields.
 * A user who already had access is sent straight to Discover. Otherwise the first matching
 * purchase sends them there. Cancellation status and billing response codes are handled by their
 * own subscriptions, and onCreate only logs analytics and applies user properties.
 */
package com.miretra.books.presentation.screens.landing.payment_accent_other_plans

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
import unnamed.FilteredSingleStream
import unnamed.LandingAction
import unnamed.LandingFilter
import unnamed.LandingHandler
import unnamed.LandingMapper
import unnamed.MappedMaybeStream
import unnamed.MappedSingleStream
import unnamed.OtherPlansPair
import unnamed.PlanPairMapper
import unnamed.PurchaseFilters
import unnamed.PurchaseMappers
import unnamed.ResponseCodeEvent
import unnamed.ScreenActionEvent
import unnamed.ScreenViewEvent
import unnamed.StateLiveData
import unnamed.StatusFilters
import unnamed.SubscriptionState
import unnamed.UserPropertiesApplier
import unnamed.autoDispose
import unnamed.first
import unnamed.homeNavigation
import unnamed.navigate
import unnamed.peek
import unnamed.screenContext
import unnamed.update
import unnamed.subscribeEvents
import unnamed.subscribeFlow
import unnamed.subscribeMaybe
import unnamed.subscribeSingle

/**
 * All streams are subscribed in init, so work starts at construction, not in onCreate;
 * accessManager and scheduler are only constructor parameters and are not kept as properties.
 */
class PaymentAccentOtherPlansViewModel(
    val billingManager: BillingManager,
    val configService: ConfigService,
    val analytics: Analytics,
    val userPropertiesApplier: UserPropertiesApplier,
    accessManager: AccessManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val paymentLanding = StateLiveData<PaymentLanding>()

    /**
     * Filled only if the main single product passes LandingFilter; the stream is a Maybe, so
     * otherwise it stays unset.
     */
    val subscription = StateLiveData<Subscription>()
    /**
     * Starts as AVAILABLE and is only ever moved to CANCELED by the status stream; nothing here
     * sets it back.
     */
    val status = StateLiveData<SubscriptionState>()
    val otherPlans = StateLiveData<OtherPlansPair>()

    /**
     * Holds the purchase-navigation subscription so navigateToDiscover can end it; it is still
     * null until that stream is created later in init.
     */
    var disposable: Disposable? = null

    /**
     * Subscriptions run in this order: plan pair, main single subscription, first purchase,
     * cancellation status and response codes. Each is observed on scheduler and handed to
     * autoDispose.
     */
    init {
        update(paymentLanding, configService.paymentLanding())

        update(status, SubscriptionState.AVAILABLE)

        // The same two ids go to the request and to PlanPairMapper, in the same order.
        val firstSid = configService.subscriptionIds().otherBest
        val secondSid = configService.subscriptionIds().otherPopular

        // Read once: if true, filter { !hadAccess } drops every purchase, so the branch just below
        // is the only navigation, and later access changes are not seen.
        val hadAccess = accessManager.hasAccess()
        accessManager
            .run {
                // Runs mid-init before disposable is assigned, so the dispose inside
                // navigateToDiscover does nothing here, and the streams below are still
                // subscribed.
                if (hadAccess) {
                    navigateToDiscover()
                }
            }

        // Other plans
        autoDispose(
            MappedSingleStream(
                billingManager.subscriptions(firstSid, secondSid).observeOn(scheduler),
                PlanPairMapper(firstSid, secondSid, 1)
            ).subscribeSingle { update(otherPlans, it) }
        )

        // Main single subscription
        autoDispose(
            MappedMaybeStream(
                FilteredSingleStream(
                    billingManager.subscriptions(configService.subscriptionIds().mainSingle).observeOn(scheduler),
                    LandingFilter(this, 18)
                ),
                LandingMapper(this, 14)
            ).subscribeMaybe { update(subscription, it) }
        )

        // Navigate to discover on the first matching purchase
        autoDispose(
            MappedMaybeStream(
                FilteredFlowStream(
                    billingManager.purchases().filter { !hadAccess }.observeOn(scheduler),
                    PurchaseFilters.ACCENT_OTHER_PLANS
                ).first(),
                PurchaseMappers.ACCENT_OTHER_PLANS
            )
                .peek(LandingAction(this, 9))
                .peek(LandingHandler(this, 16))
                .subscribeMaybe {
                    // Reached at most once, because first() keeps only one purchase; the dispose
                    // in navigateToDiscover then ends this same subscription.
                    navigateToDiscover()
                }
                .also { disposable = it }
        )

        // Canceled subscription status
        autoDispose(
            FilteredFlowStream(accessManager.subscriptionStatus(), StatusFilters.ACCENT_OTHER_PLANS)
                .observeOn(scheduler)
                .subscribeFlow { update(status, SubscriptionState.CANCELED) }
        )

        // Log codes from the billing manager
        autoDispose(
            billingManager.responseCodes()
                .observeOn(scheduler)
                .subscribeEvents {
                    // Every response code is logged as it arrives, with no filtering or
                    // deduplication.
                    analytics.log(ResponseCodeEvent(it))
                }
        )
    }

    /**
     * Logs the view event before the action event, then applies user properties.
     */
    override fun onCreate() {
        analytics.log(ScreenViewEvent(screenContext, false))
        analytics.log(ScreenActionEvent(screenContext, 3))
        userPropertiesApplier.applyProperties(true)
    }

    /**
     * Shared by the already-had-access path and the purchase path; the safe call tolerates the
     * null disposable seen during init.
     */
    fun navigateToDiscover() {
        navigate(homeNavigation(HomeScreen.DISCOVER))
        disposable?.dispose()
    }
}
