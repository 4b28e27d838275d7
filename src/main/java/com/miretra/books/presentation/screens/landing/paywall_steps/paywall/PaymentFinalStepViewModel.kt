/*
 * Runs the final paywall step of the payment landing, loading the landing config, the main single
 * subscription and a best/popular pair into live states for the view. A user who already had
 * access is sent straight to the home discover tab. Otherwise the first completed purchase logs
 * success events and then does the same. Cancelled subscriptions, purchase errors and a closed
 * billing flow update availability, analytics and a refresh signal.
 */
package com.miretra.books.presentation.screens.landing.paywall_steps.paywall

import project.analytics.events.HeadwayContext
import com.miretra.books.billing.entities.Subscription
import project.entity.system.PaymentLanding
import project.presentation.BaseViewModel
import com.miretra.books.presentation.screens.main.home.HomeScreen
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.ConfigService
import unnamed.Disposable
import unnamed.PaymentFinalStepOpenEvent
import unnamed.PaymentStepBuySuccessEvent
import unnamed.PaymentStepFailedEvent
import unnamed.PaywallOpenedNewSalesEvent
import unnamed.PurchaseAvailability
import unnamed.PurchaseSuccessEvent
import unnamed.Scheduler
import unnamed.StateLiveData
import unnamed.SubscriptionPair
import unnamed.UserPropertiesApplier
import unnamed.isCancelled
import unnamed.logPurchase
import unnamed.subscribeFlowable
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle
import unnamed.toHomeScreen
import unnamed.disposeOnClear
import unnamed.eventContext
import unnamed.screenContext
import unnamed.navigate

class PaymentFinalStepViewModel(
    val billingManager: BillingManager,
    val configService: ConfigService,
    val analytics: Analytics,
    val userPropertiesApplier: UserPropertiesApplier,
    accessManager: AccessManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    /**
     * Set to a fresh Any each time the billing flow closes, so observers see a new value every
     * time.
     */
    val refreshSignal = StateLiveData<Any>()
    val landingState = StateLiveData<PaymentLanding>()
    val subscriptionState = StateLiveData<Subscription>()
    val availabilityState = StateLiveData<PurchaseAvailability>()
    val subscriptionPairState = StateLiveData<SubscriptionPair>()
    /**
     * Holds the purchase subscription so finishToDiscover can stop it. It is still null when
     * finishToDiscover runs from init for a user who already has access.
     */
    var subscriptionDisposable: Disposable? = null

    init {
        landingState.set(configService.paymentLanding())
        // Starts as AVAILABLE, and only a cancelled subscription status switches it to CANCELED.
        availabilityState.set(PurchaseAvailability.AVAILABLE)

        val otherBest = configService.paymentSkus().otherBest
        val otherPopular = configService.paymentSkus().otherPopular

        // Access is read once here, and the purchase filter below uses this snapshot, so a user
        // with access at creation never reaches the purchase path.
        val hadAccess = accessManager.hasAccess()
        if (hadAccess) finishToDiscover()

        // Only the first non-empty purchase list is taken, and its first sku is logged both as a
        // step buy success and as a purchase success.
        disposeOnClear(
            billingManager.purchases()
                .filter { !hadAccess && it.isNotEmpty() }
                .firstElement()
                .map { it.first().sku }
                .doOnSuccess {
                    logPurchase(analytics, PaymentStepBuySuccessEvent(eventContext, it, 1))
                }
                .doOnSuccess {
                    analytics.log(PurchaseSuccessEvent(eventContext, it, 1))
                }
                .subscribeMaybe {
                    finishToDiscover()
                }
                .also { subscriptionDisposable = it })

        // Both skus must be present, because first throws otherwise, and the empty error handler
        // then leaves subscriptionPairState unset.
        disposeOnClear(
            billingManager.subscriptions(otherBest, otherPopular)
                .observeOn(scheduler)
                .map { subscriptions ->
                    SubscriptionPair(
                        subscriptions.first { it.sku == otherBest },
                        subscriptions.first { it.sku == otherPopular }
                    )
                }
                .subscribe({
                    subscriptionPairState.set(it)
                }, {}))

        // The filter runs before first, so a list without the main sku is skipped instead of
        // failing.
        disposeOnClear(
            billingManager.subscriptions(configService.paymentSkus().mainSingle)
                .observeOn(scheduler)
                .filter { list -> list.any { it.sku == configService.paymentSkus().mainSingle } }
                .map { list -> list.first { it.sku == configService.paymentSkus().mainSingle } }
                .subscribe({
                    subscriptionState.set(it)
                }, {}))

        disposeOnClear(
            accessManager.subscriptionStatus()
                .filter { it.isCancelled() }
                .observeOn(scheduler)
                .subscribeFlowable {
                    availabilityState.set(PurchaseAvailability.CANCELED)
                })

        disposeOnClear(
            billingManager.purchaseErrors()
                .observeOn(scheduler)
                .subscribeObservable {
                    analytics.log(PaymentStepFailedEvent(it))
                })

        disposeOnClear(
            billingManager.flowClosed()
                .observeOn(scheduler)
                .subscribeObservable {
                    refreshSignal.set(Any())
                })
    }

    override fun onCreate() {
        analytics.log(PaywallOpenedNewSalesEvent(screenContext, false))
        analytics.log(PaymentFinalStepOpenEvent(screenContext, 3))
        userPropertiesApplier.update(true)
    }

    /**
     * Navigates to the home discover tab and stops listening for purchases, so a later purchase
     * can't log or navigate again.
     */
    fun finishToDiscover() {
        navigate(toHomeScreen(HomeScreen.DISCOVER))
        subscriptionDisposable?.dispose()
    }

}
