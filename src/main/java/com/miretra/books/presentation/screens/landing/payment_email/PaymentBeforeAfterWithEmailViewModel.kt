/*
 * Backs a payment landing screen. On construction it publishes the configured landing and an
 * AVAILABLE state, then starts several billing and access streams that feed the StateLiveData
 * fields. A purchase is logged twice and leads to the discover tab, and a user who already has
 * access is sent there at once. Lookups for the main SKU and the two other SKUs fill subscription
 * and otherSubscriptions, a cancelled status sets availability to CANCELED, response codes are
 * logged, and restore requests signal restored. All streams but the purchase stream observe on the
 * given scheduler.
 */
package com.miretra.books.presentation.screens.landing.payment_email

import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.entity.system.PaymentLanding
import project.entity.user.SubscriptionStatus
import project.presentation.BaseViewModel
import com.miretra.books.presentation.screens.main.home.HomeScreen

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.ConfigService
import unnamed.Disposable
import unnamed.PaywallViewEvent
import unnamed.PurchaseSuccessEvent
import unnamed.ResponseCodeEvent
import unnamed.Scheduler
import unnamed.ScreenActionEvent
import unnamed.StateLiveData
import unnamed.SubscriptionState
import unnamed.UserPropertiesApplier
import unnamed.homeNavigation
import unnamed.isCancelled
import unnamed.logPurchase
import unnamed.navigate
import unnamed.update

class PaymentBeforeAfterWithEmailViewModel(
    private val billingManager: BillingManager,
    private val configService: ConfigService,
    private val analytics: Analytics,
    private val userPropertiesApplier: UserPropertiesApplier,
    accessManager: AccessManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val restored = StateLiveData<Any>()
    val landing = StateLiveData<PaymentLanding>()
    val subscription = StateLiveData<Subscription>()
    val availability = StateLiveData<SubscriptionState>()
    val otherSubscriptions = StateLiveData<Pair<Subscription, Subscription>>()

    /**
     * Handle to the purchase stream, kept so navigateToDiscover can end it.
     */
    private var disposable: Disposable? = null

    init {
        update(landing, configService.paymentLanding())
        update(availability, SubscriptionState.AVAILABLE)

        val otherBest = configService.paymentSkus().otherBest
        val otherPopular = configService.paymentSkus().otherPopular
        val hadAccess = accessManager.hasAccess()
        // disposable is still null at this point, so this call only navigates. The purchase filter
        // below then rejects every list, because hadAccess is true.
        if (hadAccess) navigateToDiscover()

        // On the first non-empty purchase list, log its SKU and go to discover
        disposable = billingManager.purchases().filter { !hadAccess && it.isNotEmpty() }
            .firstElement()
            .map { it.first().sku }
            .doOnSuccess {
                // Here it is the SKU of the first purchase in the list. This logs it with a count
                // of 1, and the next step logs it again through analytics.log.
                logPurchase(analytics, PurchaseSuccessEvent(headwayContext, it, 1))
            }
            .doOnSuccess {
                analytics.log(PurchaseSuccessEvent(headwayContext, it))
            }
            .subscribe { navigateToDiscover() }
        // The same handle also goes to addDisposable.
        addDisposable(disposable!!)

        // Load other subscriptions
        addDisposable(
            billingManager
                .subscriptions(otherBest, otherPopular)
                .observeOn(scheduler)
                .map(SkuPairFinder(otherBest, otherPopular))
                .subscribe({ it ->
                    update(otherSubscriptions, it)
                }, {})
        )

        // Load the main single subscription
        val mainSingle = configService.paymentSkus().mainSingle
        // Only lists that contain mainSingle pass the filter, so the first() below always finds a
        // match.
        addDisposable(
            billingManager
                .subscriptions(mainSingle)
                .observeOn(scheduler)
                .filter { list ->
                    list.isNotEmpty() && list.any { it.sku == mainSingle }
                }
                .map {
                    it.first { s -> s.sku == mainSingle }
                }
                .subscribe({ it ->
                    update(subscription, it)
                }, {})
        )

        // Check current status
        addDisposable(
            accessManager.subscriptionStatus().filter(SubscriptionStatusMapper)
                .observeOn(scheduler)
                .subscribe {
                    // Fires once for each cancelled status. Nothing in this class sets
                    // availability back to AVAILABLE.
                    update(availability, SubscriptionState.CANCELED)
                }
        )

        addDisposable(
            billingManager
                .responseCodes()
                .observeOn(scheduler)
                .subscribe {
                    analytics.log(ResponseCodeEvent(it))
                }
        )

        addDisposable(
            billingManager
                .restoreRequests()
                .observeOn(scheduler)
                .subscribe {
                    update(restored, Any())
                }
        )
    }

    /**
     * Lets only cancelled statuses through to the availability update.
     */
    object SubscriptionStatusMapper : io.reactivex.rxjava3.functions.Predicate<SubscriptionStatus> {
        override fun test(it: SubscriptionStatus): Boolean {
            return it.isCancelled()
        }
    }

    /**
     * Maps a subscription list to the pair (firstSku, secondSku) in that order.
     */
    class SkuPairFinder(
        private val firstSku: String,
        private val secondSku: String
    ) : io.reactivex.rxjava3.functions.Function<List<@kotlin.jvm.JvmSuppressWildcards Subscription>, Pair<Subscription, Subscription>> {
        /**
         * If either SKU is missing, first() throws NoSuchElementException. The stream then ends in
         * its empty error handler and otherSubscriptions stays unset.
         */
        override fun apply(it: List<Subscription>): Pair<Subscription, Subscription> {
            return Pair(
                it.first { s -> s.sku == firstSku },
                it.first { s -> s.sku == secondSku })
        }
    }

    /**
     * Logs a paywall view and screen action 2, then applies user properties with true.
     */
    override fun onCreate() {
        analytics.log(PaywallViewEvent(headwayContext, false, null, 0))
        analytics.log(ScreenActionEvent(headwayContext, 2))
        userPropertiesApplier.applyProperties(true)
    }

    /**
     * Opens the discover tab of the home screen.
     */
    fun navigateToDiscover() {
        navigate(
            homeNavigation(HomeScreen.DISCOVER)
        )

        // After the navigation, this stops the purchase watch if it has been created, so it cannot
        // trigger navigation again.
        disposable?.dispose()
    }
}
