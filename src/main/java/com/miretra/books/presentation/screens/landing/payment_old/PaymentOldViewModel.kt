/*
 * Drives the older payment landing by pushing results from billing, config and access sources into
 * LiveState fields for the screen. On construction it publishes the landing config and an
 * AVAILABLE status, then subscribes to restored purchases, offer options, the main single option,
 * access updates, purchase counts and restore requests. The first matching restored purchase, or
 * an access already present at startup, leads to openHomeScreen, which cancels the restore
 * subscription saved in refreshJob. Each subscription is passed to track, and onCreate only logs
 * screen events and applies user properties.
 */
package com.miretra.books.presentation.screens.landing.payment_old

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
import unnamed.BoundConsumer
import unnamed.BoundMapper
import unnamed.BoundPredicate
import unnamed.CheckFunctions
import unnamed.ConfigService
import unnamed.FilteredFlow
import unnamed.FilteredSingle
import unnamed.LandingEvent
import unnamed.LiveState
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.OfferIdsMapper
import unnamed.PaymentOffer
import unnamed.PurchaseCountEvent
import unnamed.PurchaseFunctions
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

class PaymentOldViewModel(
    val billingManager: BillingManager,
    val configService: ConfigService,
    val analytics: Analytics,
    val userPropertiesApplier: UserPropertiesApplier,
    accessManager: AccessManager,
    // Schedulers
    schedulers: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    /**
     * refreshSignal carries no data, so only its updates matter. Each restore request writes a
     * fresh Any, which makes every update a distinct value.
     */
    val refreshSignal = LiveState<Any>()
    val paymentLanding = LiveState<PaymentLanding>()
    val subscription = LiveState<Subscription>()
    val availability = LiveState<SubscriptionAvailability>()
    val offer = LiveState<PaymentOffer>()

    /**
     * Assigned only at the end of the restore chain, so it is still null when the startup access
     * check calls openHomeScreen.
     */
    var refreshJob: Disposable? = null

    init {
        // Copy landing config
        updateValue(paymentLanding, configService.getPaymentLanding())
        // In this class, availability is changed only to CANCELED, by the access-update
        // subscription.
        updateValue(availability, SubscriptionAvailability.AVAILABLE)

        // Get offer
        val otherBestId = configService.getGoogleOffers().otherBest
        val otherPopularId = configService.getGoogleOffers().otherPopular

        // Check access if user already have a pro member
        if (accessManager.hasAccess()) {
            // Update UI according to access
            openHomeScreen()
        }

        // Track subscription restore
        val restored = FilteredFlow(billingManager.restoredPurchases(), CheckFunctions.RESTORE_CHECK).takeFirst()
        // The restore chain is built before any offer subscription. Here restoredPurchases is
        // filtered without subscribeOnMainThread, and only its first matching purchase is used.
        // Both doOnValue steps run on that value before openHomeScreen.
        track(
            MappedMaybe(restored, PurchaseFunctions.RESTORE_MAPPER)
                .doOnValue(BoundConsumer(this, 5))
                .doOnValue(BoundAction(this, 11))
                .subscribeMaybe { openHomeScreen() }
                // Save job
                .also { refreshJob = it }
        )

        // Load the offer options
        val options = billingManager.getOptions(otherBestId, otherPopularId)
            .subscribeOnMainThread(schedulers)
        // Only the two other ids are loaded here, and OfferIdsMapper receives the same two ids
        // before its result is written to offer.
        track(
            MappedSingle(options, OfferIdsMapper(otherBestId, otherPopularId, 6))
                .subscribeSingle { updateValue(offer, it) }
        )

        // Get single subscription option
        val singleOptions = billingManager.getOptions(configService.getGoogleOffers().mainSingle)
            .subscribeOnMainThread(schedulers)
        // When the predicate rejects the loaded option, the Maybe completes empty and subscription
        // is left unwritten.
        track(
            MappedMaybe(FilteredSingle(singleOptions, BoundPredicate(this, 9)), BoundMapper(this, 17))
                .subscribeMaybe { updateValue(subscription, it) }
        )

        // Track access
        track(
            FilteredFlow(accessManager.getAccessUpdates(), StatusFunctions.STATUS_CHECK)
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

        // Restore purchase requests
        track(
            billingManager.getPurchasesRestoreRequests()
                .subscribeOnMainThread(schedulers)
                // Update UI
                .subscribeUpdates { updateValue(refreshSignal, Any()) }
        )
    }

    override fun onCreate() {
        analytics.log(ScreenViewEvent(screenToOpenName, false))
        analytics.log(LandingEvent(screenToOpenName, 3))
        userPropertiesApplier.applyProperties(true)
    }

    /**
     * The null-safe cancel lets this run before refreshJob is assigned. Once the restore chain
     * exists, any call cancels it.
     */
    fun openHomeScreen() {
        navigationRequest(homeScreenRequest(HomeScreen.DISCOVER))
        // Cancel job tracker
        refreshJob?.cancel()
    }
}
