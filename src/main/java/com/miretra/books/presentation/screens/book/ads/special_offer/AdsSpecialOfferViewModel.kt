/*
 * Backs the special-offer paywall shown with ads. It does all its wiring in init, observing each
 * billing, config and access stream on the injected scheduler and registering it with
 * addDisposable. It publishes the ads count and two subscription products to the view, and sends
 * purchase and billing response events to analytics. It closes the paywall once access reports an
 * active, auto-renewing subscription.
 */
package com.miretra.books.presentation.screens.book.ads.special_offer

import project.analytics.events.HeadwayContext
import project.analytics.events.payments.OfferType
import project.billing.entities.Subscription
import project.billing.entities.SubscriptionState
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.AdsManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingResponseEvent
import unnamed.ConfigService
import unnamed.OfferViewEvent
import unnamed.PurchaseSuccessEvent
import io.reactivex.rxjava3.core.Scheduler
import unnamed.Subscriptions.subscribe
import unnamed.ValueStream

class AdsSpecialOfferViewModel(
    configService: ConfigService,
    accessManager: AccessManager,
    adsManager: AdsManager,
    scheduler: Scheduler,
    private val billingManager: BillingManager,
    private val analytics: Analytics
) :
    BaseViewModel(HeadwayContext.PAYMENT_OFFER) {

    /**
     * Receives the product whose sku equals the config's afterInAppPayment id.
     */
    val subscription = ValueStream<Subscription>()
    /**
     * Receives the product whose sku equals the config's mainSingle id, and is posted before
     * subscription from the same list.
     */
    val mainSubscription = ValueStream<Subscription>()
    /**
     * Posted once in init from adsManager.adsCount(), and nothing here updates it later.
     */
    val adsCount = ValueStream<Long>()

    private var subscriptionState: SubscriptionState? = null

    init {
        /* Ads */
        adsCount.postValue(adsManager.adsCount())

        // Logs the first purchase made while the offer is shown
        addDisposable(subscribe(billingManager
            .purchases()
            .observeOn(scheduler).filter { it.isNotEmpty() }
            .firstOrError().map { it.first().sku }
            .doOnSuccess { sku ->
                analytics.logPurchase(PurchaseSuccessEvent(context, sku))
            }
        ) { sku ->
            analytics.log(PurchaseSuccessEvent(context, sku, 1))
        })

        // Every billing response code is logged as it arrives, not just the first.
        addDisposable(subscribe(billingManager
            .responseCodes()
            .observeOn(scheduler)) {
            analytics.log(BillingResponseEvent(it))
        })

        addDisposable(subscribe(billingManager
            .subscriptionState()
            .observeOn(scheduler)) {
            subscriptionState = it
        })

        val mainProductId = configService.paymentConfig().mainSingle
        val afterInAppProductId = configService.paymentConfig().afterInAppPayment
        addDisposable(
            subscribe(
                billingManager
                    .subscriptions(mainProductId, afterInAppProductId)
                    .observeOn(scheduler)
                    .filter {
                        // Passes the list if either id is present; with neither, the Maybe
                        // completes empty and neither stream gets a value.
                        it.any { subs -> subs.sku == mainProductId || subs.sku == afterInAppProductId }
                    }
                    .doOnSuccess { list ->
                        mainSubscription.postValue(list.first { it.sku == mainProductId })
                    }
                    .map { list ->
                        list.first { it.sku == afterInAppProductId }
                    }
            ) {
                subscription.postValue(it)
            }
        )

        addDisposable(subscribe(
            accessManager
                .subscriptionStatus()
                .observeOn(scheduler)
                .filter {
                    // Both flags must hold: an active subscription that will not auto-renew never
                    // leaves the offer.
                    it.isActive && it.isAutoRenewing
                }.firstOrError()
        ) {
            // Because of firstOrError, only the first matching status is taken, so finishPaywall
            // runs at most once.
            finishPaywall()
        })
    }

    /**
     * Logs an offer view with the current state and the DEFAULT offer type each time the view
     * model is reset.
     */
    override fun onReset() {
        analytics.log(OfferViewEvent(state, OfferType.DEFAULT))
    }
}
