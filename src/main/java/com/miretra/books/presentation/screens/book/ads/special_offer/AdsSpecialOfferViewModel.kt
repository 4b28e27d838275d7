package com.miretra.books.presentation.screens.book.ads.special_offer

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.analytics.events.payments.OfferType
import com.miretra.books.billing.entities.Subscription
import com.miretra.books.billing.entities.SubscriptionState
import com.miretra.books.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.AdsManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingResponseEvent
import unnamed.ConfigService
import unnamed.OfferViewEvent
import unnamed.PurchaseEvent
import unnamed.PurchaseSuccessEvent
import unnamed.h44
import unnamed.jh1
import unnamed.kw2
import unnamed.logPurchase
import unnamed.s75
import unnamed.tw2
import unnamed.vt3

class AdsSpecialOfferViewModel(
    configService: ConfigService,
    accessManager: AccessManager,
    adsManager: AdsManager,
    scheduler: h44,
    private val billingManager: BillingManager,
    private val analytics: Analytics
) :
    BaseViewModel(HeadwayContext.PAYMENT_OFFER) {

    /**
     * Holds the product matching paymentConfig().afterInAppPayment, despite the generic name.
     */
    val subscription = s75<Subscription>()
    /**
     * Holds the product matching paymentConfig().mainSingle.
     */
    val mainSubscription = s75<Subscription>()
    val adsCount = s75<Long>()

    private var subscriptionState: SubscriptionState? = null

    init {
        /* Ads */
        postValue(adsCount, adsManager.adsCount())

        // Logs the first purchase made while the offer is shown
        addJob(vt3.e(tw2(jh1(billingManager
            .purchases()
            .q(scheduler)) { it.isNotEmpty() }
            .j()) { it.first().sku }
            .b { sku ->
                analytics.logPurchase(PurchaseEvent(context, sku, 2))
            },
            { sku ->
                analytics.log(PurchaseSuccessEvent(context, sku, 1))
            }))

        addJob(vt3.g(billingManager
            .responseCodes()
            .m(scheduler), {
            // Every response code from billing is logged, not only failures.
            analytics.log(BillingResponseEvent(it))
        }))

        addJob(vt3.g(billingManager
            .subscriptionState()
            .m(scheduler), {
            subscriptionState = it
        }))

        val mainProductId = configService.paymentConfig().mainSingle
        val afterInAppProductId = configService.paymentConfig().afterInAppPayment
        addJob(
            vt3.e(
                tw2(
                    kw2(
                        billingManager
                            .subscriptions(mainProductId, afterInAppProductId)
                            .m(scheduler)
                    ) {
                        // A list passes when it holds either configured product id.
                        it.any { subs -> subs.sku == mainProductId || subs.sku == afterInAppProductId }
                    }
                        .b { list ->
                            postValue(mainSubscription, list.first { it.sku == mainProductId })
                        }
                ) { list ->
                    list.first { it.sku == afterInAppProductId }
                },
                {
                    // Receives the afterInAppPayment product picked from the list.
                    postValue(subscription, it)
                }
            )
        )

        addJob(vt3.e(
            jh1(accessManager
                .subscriptionStatus()
                .q(scheduler)) {
                // Both flags must hold: an active subscription that will not auto-renew never
                // triggers a reset.
                it.isActive && it.isAutoRenewing
            }.j()
        ) {
            triggerReset()
        })
    }

    override fun onStateChanged() {
        // Logs the offer view with DEFAULT type on every state change.
        analytics.log(OfferViewEvent(state, OfferType.DEFAULT))
    }
}
