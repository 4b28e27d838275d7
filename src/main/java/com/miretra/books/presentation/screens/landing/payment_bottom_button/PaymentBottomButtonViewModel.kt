/*
 * Drives a payment landing's bottom button. At construction it posts the landing config and starts
 * several billing and access streams, each observed on the given scheduler and registered through
 * addDisposable. Two of these streams fill live values with offer data and the main single
 * subscription. The others track purchase and billing-response analytics, signal a finished
 * purchase through paymentDone, and navigate home once an access status passes the active
 * predicate. onStart tracks the paywall and landing views and applies user properties.
 */
package com.miretra.books.presentation.screens.landing.payment_bottom_button

import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.entity.system.PaymentLanding
import project.presentation.BaseViewModel
import com.miretra.books.presentation.screens.main.home.HomeScreen
import io.reactivex.rxjava3.core.Scheduler
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingResponseEvent
import unnamed.ConfigService
import unnamed.FilterFlow
import unnamed.FilterSingle
import unnamed.LandingViewEvent
import unnamed.MapMaybe
import unnamed.MapObservable
import unnamed.MapSingle
import unnamed.OffersMapper
import unnamed.PaywallOffers
import unnamed.PaywallViewEvent
import unnamed.ProductMappers
import unnamed.PurchaseCallback
import unnamed.PurchaseSuccessEvent
import unnamed.PurchaseMappers
import unnamed.StateLiveData
import unnamed.StatusPredicates
import unnamed.SubscriptionFilter
import unnamed.SubscriptionMapper
import unnamed.UserPropertiesApplier
import unnamed.homeNavigation
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle
import unnamed.navigate
import unnamed.first
import unnamed.post
import unnamed.screen
import unnamed.disposables
import unnamed.track

class PaymentBottomButtonViewModel(
    val billingManager: BillingManager,
    val configService: ConfigService,
    val analytics: Analytics,
    val userPropertiesApplier: UserPropertiesApplier,
    accessManager: AccessManager,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val paymentLanding = StateLiveData<PaymentLanding>()
    /**
     * Carries no data, and observers react only to each emission, one per purchaseCompleted item.
     */
    val paymentDone = StateLiveData<Any>()

    /**
     * Stays unset when the main single subscription fails the filter, because the Maybe then
     * completes without posting.
     */
    val subscriptionLiveData = StateLiveData<Subscription>()
    val offersLiveData = StateLiveData<PaywallOffers>()

    /**
     * Only the first active status and the first purchase are acted on, since firstElement ends
     * those streams after one item. Response codes and completed purchases keep being handled for
     * as long as they emit.
     */
    init {
        // Posted once at construction, so a later change in the landing config is not picked up.
        post(paymentLanding, configService.getPaymentLanding())

        // These three ids are passed in the same order to both the subscriptions request and
        // OffersMapper, so the fetched products and the mapper line up.
        val main = configService.getPaywallConfig().journeyDiscounted
        val other1 = configService.getPaywallConfig().otherBest
        val other2 = configService.getPaywallConfig().otherPopular

        // Navigate to the home screen on the first status that passes the filter
        addDisposable(
            subscribeMaybe(
                FilterFlow(accessManager.getStatus().observeOn(scheduler), StatusPredicates.ACTIVE)
                    .firstElement()
            ) { navigate(homeNavigation(this, HomeScreen.DISCOVER)) }
        )

        // Offers data updates
        addDisposable(
            subscribeSingle(
                MapSingle(
                    billingManager.subscriptions(main, other1, other2).observeOn(scheduler),
                    OffersMapper(main, other1, other2, 6)
                )
            ) { post(offersLiveData, it) }
        )

        // Main single subscription
        addDisposable(
            subscribeMaybe(
                MapMaybe(
                    FilterSingle(
                        billingManager.subscriptions(configService.getPaywallConfig().mainSingle)
                            .observeOn(scheduler),
                        SubscriptionFilter(this, 11)
                    ),
                    SubscriptionMapper(this, 21)
                )
            ) { post(subscriptionLiveData, it) }
        )

        // Report the first purchase event
        addDisposable(
            subscribeMaybe(
                MapMaybe(
                    MapObservable(billingManager.purchases().observeOn(scheduler), PurchaseMappers.TO_PRODUCT)
                        .firstElement(),
                    ProductMappers.TO_ID
                ).doOnSuccess(PurchaseCallback(this, 9))
            ) { analytics.track(PurchaseSuccessEvent(disposables, it, 1)) }
        )

        // Report billing response codes
        addDisposable(
            subscribeObservable(
                billingManager.responseCodes()
                    .observeOn(scheduler)
            ) { analytics.track(BillingResponseEvent(it)) }
        )

        // Signal a completed purchase
        addDisposable(
            subscribeObservable(
                billingManager.purchaseCompleted()
                    .observeOn(scheduler)
            ) { post(paymentDone, Any()) }
        )
    }

    /**
     * Tracks both view events and applies user properties on every call, unlike the init streams,
     * which are set up only once.
     */
    override fun onStart() {
        analytics.track(PaywallViewEvent(context, false, null, 0))
        analytics.track(LandingViewEvent(context, 4))
        userPropertiesApplier.apply(true)
    }

}
