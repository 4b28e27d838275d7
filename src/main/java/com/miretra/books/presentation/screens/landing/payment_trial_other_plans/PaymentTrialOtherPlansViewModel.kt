/*
 * Drives a payment landing screen with a trial offer, listing the main single subscription
 * alongside two other plans. Construction publishes the landing config and an AVAILABLE status,
 * then subscribes to billing and access streams that update the StateLiveData fields on the given
 * scheduler. Users who already had access go straight to Discover. For others, the first matching
 * purchase triggers the same navigation and then ends its own subscription. Cancellation status,
 * response codes and trial availability are each handled by a separate subscription.
 */
package com.miretra.books.presentation.screens.landing.payment_trial_other_plans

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
import unnamed.Otherplans
import unnamed.OtherplansMapper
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
 * Every stream starts in init at construction; accessManager and scheduler are only constructor
 * parameters and are not stored.
 */
class PaymentTrialOtherPlansViewModel(
    val billingManager: BillingManager,
    val configService: ConfigService,
    val analytics: Analytics,
    val userPropertiesApplier: UserPropertiesApplier,
    accessManager: AccessManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val paymentLanding = StateLiveData<PaymentLanding>()

    /**
     * Carries no data: each trialAvailable emission sets a fresh Any(), so every emission is a new
     * value for observers.
     */
    val trialEvent = StateLiveData<Any>()
    val subscription = StateLiveData<Subscription>()
    /**
     * AVAILABLE at start; only the status stream changes it, and only to CANCELED.
     */
    val status = StateLiveData<SubscriptionState>()
    /**
     * Built from one request that covers mainSingle and both other ids, so the main plan is listed
     * with the alternatives.
     */
    val otherPlans = StateLiveData<Otherplans>()

    /**
     * Set when the purchase-navigation stream is created; null before that, including during the
     * early navigation below.
     */
    var disposable: Disposable? = null

    /**
     * Order of subscriptions: plan list, main single subscription, first purchase, cancellation
     * status, response codes and trial event, each observed on scheduler and given to autoDispose.
     */
    init {
        update(paymentLanding, configService.paymentLanding())

        update(status, SubscriptionState.AVAILABLE)

        // Read once here for the list request; the main-subscription stream below reads mainSingle
        // from config again.
        val mainSingle = configService.subscriptionIds().mainSingle
        val firstSid = configService.subscriptionIds().otherBest
        val secondSid = configService.subscriptionIds().otherPopular

        // Captured once: if true, filter { !hadAccess } drops every purchase, so only the branch
        // below navigates.
        val hadAccess = accessManager.hasAccess()
        accessManager
            .run {
                if (hadAccess) {
                    // Runs before disposable is assigned, so its dispose call does nothing, and
                    // the later streams are still subscribed.
                    navigateToDiscover()
                }
            }

        // Otherplans list
        autoDispose(
            MappedSingleStream(
                billingManager.subscriptions(mainSingle, firstSid, secondSid).observeOn(scheduler),
                OtherplansMapper(mainSingle, firstSid, secondSid)
            ).subscribeSingle { update(otherPlans, it) }
        )

        // Main single subscription
        autoDispose(
            MappedMaybeStream(
                FilteredSingleStream(
                    billingManager.subscriptions(configService.subscriptionIds().mainSingle).observeOn(scheduler),
                    LandingFilter(this, 19)
                ),
                LandingMapper(this, 15)
            ).subscribeMaybe { update(subscription, it) }
        )

        // Navigate to discover on the first matching purchase
        autoDispose(
            MappedMaybeStream(
                FilteredFlowStream(
                    billingManager.purchases().filter { !hadAccess }.observeOn(scheduler),
                    PurchaseFilters.TRIAL_OTHER_PLANS
                ).first(),
                PurchaseMappers.TRIAL_OTHER_PLANS
            )
                .peek(LandingAction(this, 10))
                .peek(
                    LandingHandler(this, 17)
                )
                .subscribeMaybe { navigateToDiscover() }
                .also { disposable = it }
        )

        // Canceled subscription status
        autoDispose(
            FilteredFlowStream(accessManager.subscriptionStatus(), StatusFilters.TRIAL_OTHER_PLANS)
                .observeOn(scheduler)
                .subscribeFlow { update(status, SubscriptionState.CANCELED) }
        )

        // Log codes from the billing manager
        autoDispose(
            billingManager.responseCodes()
                .observeOn(scheduler)
                .subscribeEvents { analytics.log(ResponseCodeEvent(it)) }
        )

        // Trial event
        autoDispose(
            billingManager.trialAvailable()
                .observeOn(scheduler)
                .subscribeEvents { update(trialEvent, Any()) }
        )
    }

    /**
     * Logs the screen view before the action event, then applies user properties.
     */
    override fun onCreate() {
        analytics.log(ScreenViewEvent(screenContext, false))
        analytics.log(ScreenActionEvent(screenContext, 3))
        userPropertiesApplier.applyProperties(true)
    }


    /**
     * Used both on init with prior access and after the first matching purchase; when called from
     * that purchase subscription, it disposes that same subscription.
     */
    fun navigateToDiscover() {
        navigate(homeNavigation(HomeScreen.DISCOVER))
        disposable?.dispose()
    }
}
