/*
 * Drives the combination payment landing by publishing state into LiveState fields that the screen
 * observes. On construction it sets the landing config and an AVAILABLE status. It then starts
 * subscriptions: options for three configured ids fill offer, the main single id fills
 * subscription, access updates set availability to CANCELED, and purchase counts are logged. Both
 * an existing access at startup and the first matching restored purchase lead to openHomeScreen,
 * which also cancels the restore subscription kept in refreshJob. Every subscription is passed to
 * track.
 */
package com.miretra.books.presentation.screens.landing.payment_combination

import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.entity.system.PaymentLanding
import project.presentation.BaseViewModel
import com.miretra.books.presentation.screens.main.home.HomeScreen
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BoundAction
import unnamed.BoundCallback
import unnamed.BoundMapper
import unnamed.BoundPredicate
import unnamed.CombinationOffer
import unnamed.ConfigService
import unnamed.FilteredFlow
import unnamed.FilteredSingle
import unnamed.LandingEvent
import unnamed.LiveState
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.OfferMapper
import unnamed.PurchaseCountEvent
import unnamed.PurchaseFunctions
import unnamed.ResultFunctions
import unnamed.ScreenViewEvent
import unnamed.StatusFunctions
import unnamed.SubscriptionAvailability
import unnamed.UserPropertiesApplier
import unnamed.homeScreenRequest
import unnamed.subscribeFlow
import unnamed.subscribeMaybe
import unnamed.subscribeSingle
import unnamed.subscribeUpdates
import unnamed.update
import unnamed.navigationRequest
import unnamed.screenToOpenName
import unnamed.takeFirst
import unnamed.subscribeOnMainThread
import unnamed.doOnValue
import unnamed.cancel
import unnamed.track
import unnamed.landing

class PaymentCombinationViewModel(
    val billingManager: BillingManager,
    val configService: ConfigService,
    val analytics: Analytics,
    val userPropertiesApplier: UserPropertiesApplier,
    accessManager: AccessManager,
    // Schedulers
    schedulers: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {
    /**
     * These fields are declared before init, so they already exist when init writes to them,
     * because Kotlin runs property initializers and init blocks in source order.
     */
    val refreshSignal = LiveState<Any>()
    val paymentLanding = LiveState<PaymentLanding>()
    val subscription = LiveState<Subscription>()
    val availability = LiveState<SubscriptionAvailability>()
    val offer = LiveState<CombinationOffer>()

    /**
     * Stays null until the restore chain in init assigns it.
     */
    var refreshJob: Disposable? = null

    init {
        // Copy landing config
        updateValue(paymentLanding, configService.getPaymentLanding())
        // Within this class, availability is only ever changed to CANCELED, by the access-update
        // subscription below.
        updateValue(availability, SubscriptionAvailability.AVAILABLE)

        // Get offer
        val mainSingleId = configService.getGoogleOffers().mainSingle
        val otherBestId = configService.getGoogleOffers().otherBest
        val otherPopularId = configService.getGoogleOffers().otherPopular

        // Check access if user already have a pro member
        if (accessManager.hasAccess()) {
            // Update UI according to access
            openHomeScreen()
        }

        // Load the offer options
        val options = billingManager.getOptions(mainSingleId, otherBestId, otherPopularId)
            .subscribeOnMainThread(schedulers)
        // Init does not return after the access check above, so every subscription starts even
        // when navigation was already requested, and refreshJob was still null at that call. The
        // three ids passed to getOptions are the same ones given to OfferMapper.
        track(
            MappedSingle(options, OfferMapper(mainSingleId, otherBestId, otherPopularId))
                .subscribeSingle { updateValue(offer, it) }
        )

        // Track subscription restore
        val restored = FilteredFlow(
            billingManager.restoredPurchases().subscribeOnMainThread(schedulers),
            PurchaseFunctions.RESTORE_FILTER
        ).takeFirst()
        // Only the first restored purchase that passes the filter is used, and both doOnValue
        // steps run on it before openHomeScreen. The Disposable is stored in refreshJob, so any
        // later openHomeScreen call cancels this chain.
        track(
            MappedMaybe(restored, ResultFunctions.RESTORE_RESULT)
                .doOnValue(BoundAction(this, 10))
                .doOnValue(BoundCallback(this, 9))
                .subscribeMaybe { openHomeScreen() }
                // Save job
                .also { refreshJob = it }
        )

        // Get the single subscription option
        val singleOptions = billingManager.getOptions(configService.getGoogleOffers().mainSingle)
            .subscribeOnMainThread(schedulers)
        // If the predicate rejects the loaded option, the Maybe completes empty and subscription
        // is not written.
        track(
            MappedMaybe(FilteredSingle(singleOptions, BoundPredicate(this, 8)), BoundMapper(this, 16))
                .subscribeMaybe { updateValue(subscription, it) }
        )

        // Track access
        track(
            FilteredFlow(accessManager.getAccessUpdates(), StatusFunctions.STATUS_FILTER)
                .subscribeOnMainThread(schedulers)
                // Update UI
                .subscribeFlow { updateValue(availability, SubscriptionAvailability.CANCELED) }
        )

        // Log purchase updates
        track(
            billingManager.getPurchasesCount()
                .subscribeOnMainThread(schedulers)
                .subscribeUpdates { analytics.log(PurchaseCountEvent(it)) }
        )
    }

    override fun onCreate() {
        analytics.log(ScreenViewEvent(screenToOpenName, false))
        analytics.log(LandingEvent(screenToOpenName, 3))
        userPropertiesApplier.applyProperties(true)
    }

    /**
     * Requests the DISCOVER tab of the home screen. The null-safe cancel lets this run before
     * refreshJob is assigned, which is what happens in the startup access check.
     */
    fun openHomeScreen() {
        navigationRequest(homeScreenRequest(HomeScreen.DISCOVER))
        // Cancel job tracker
        refreshJob?.cancel()
    }
}
