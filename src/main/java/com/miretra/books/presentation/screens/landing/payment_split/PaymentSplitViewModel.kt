/*
 * Drives a payment landing screen: it publishes the landing config and exposes observable state
 * for the offer, the main subscription and completed purchases. All work starts in init, where six
 * reactive subscriptions are built from the billing, access and config services. Each one is
 * observed on the injected scheduler and passed to track. Results reach the view only through
 * update on the StateLiveData fields. onCreate adds screen-view analytics and applies user
 * properties when the screen is created.
 */
package com.miretra.books.presentation.screens.landing.payment_split

import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.entity.system.PaymentLanding
import project.entity.user.SubscriptionStatus
import project.presentation.BaseViewModel
import com.miretra.books.presentation.screens.main.home.HomeScreen
import io.reactivex.rxjava3.core.Scheduler

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingResponseEvent
import unnamed.BoundLambda
import unnamed.BoundMapper
import unnamed.ConfigService
import unnamed.Filters
import unnamed.FlowFilter
import unnamed.HomeNavigation
import unnamed.LandingViewEvent
import unnamed.Mappers
import unnamed.MaybeMapper
import unnamed.OfferMapper
import unnamed.PurchaseMessageEvent
import unnamed.ScreenViewEvent
import unnamed.SingleFilter
import unnamed.SingleMapper
import unnamed.SplitOffer
import unnamed.StateLiveData
import unnamed.StreamFilter
import unnamed.Subscribers
import unnamed.UserPropertiesApplier
import unnamed.update
import unnamed.navigate
import unnamed.eventContext
import unnamed.first
import unnamed.peek
import unnamed.screen
import unnamed.track
import unnamed.subscribeStream
import unnamed.subscribeSingle
import unnamed.subscribeMaybe
import unnamed.landing

/**
 * accessManager and scheduler are used only while init builds the subscriptions and are not kept
 * as fields.
 */
class PaymentSplitViewModel(
    billingManager: BillingManager,
    configService: ConfigService,
    analytics: Analytics,
    userPropertiesApplier: UserPropertiesApplier,
    accessManager: AccessManager,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    /**
     * These four are assigned once in init from the constructor parameters of the same names.
     */
    val billingManager: BillingManager
    val configService: ConfigService
    val analytics: Analytics
    val userPropertiesApplier: UserPropertiesApplier

    val paymentLanding = StateLiveData<PaymentLanding>()

    /**
     * Each completed purchase stores a new Any here, so every emission is a distinct value even
     * though it carries no data.
     */
    val purchaseSignal = StateLiveData<Any>()

    val subscription = StateLiveData<Subscription>()

    val offer = StateLiveData<SplitOffer>()

    override fun onCreate() {
        analytics.log(ScreenViewEvent(screen, false))
        analytics.log(LandingViewEvent(screen, 24))
        userPropertiesApplier.apply(true)
    }

    init {
        this.billingManager = billingManager
        this.configService = configService
        this.analytics = analytics
        this.userPropertiesApplier = userPropertiesApplier

        // The landing config is set synchronously, before any of the asynchronous streams below
        // can emit.
        update(paymentLanding, configService.landing())

        // The two product ids are read once and the same pair goes to both the subscription query
        // and OfferMapper, so the mapper works on exactly the products that were requested.
        val otherBest = configService.productConfig().otherBest
        val otherPopular = configService.productConfig().otherPopular

        // first() turns the filtered status stream into a Maybe, so only one status that passes
        // Filters.SUBSCRIPTION_ACTIVE leads to navigation; later status updates do nothing here.
        track(
            Subscribers.subscribeMaybe(
                FlowFilter(
                    accessManager.statusUpdates()
                        .observeOn(scheduler),
                    Filters.SUBSCRIPTION_ACTIVE
                ).first()
            ) { _: SubscriptionStatus ->
                navigate(
                    HomeNavigation.toHome(
                        this,
                        HomeScreen.DISCOVER,
                        false,
                        2
                    )
                )
            }
        )

        track(
            Subscribers.subscribeSingle(
                SingleMapper(
                    billingManager.subscriptions(otherBest, otherPopular)
                        .observeOn(scheduler),
                    OfferMapper(otherBest, otherPopular, 3)
                )
            ) { value: SplitOffer ->
                update(offer, value)
            }
        )

        // Filtering the Single yields a Maybe, so if the filter rejects the result, the stream
        // completes empty and subscription is never set.
        track(
            Subscribers.subscribeMaybe(
                MaybeMapper(
                    SingleFilter(
                        billingManager.subscriptions(configService.productConfig().mainSingle)
                            .observeOn(scheduler),
                        BoundLambda(this, 14)
                    ),
                    BoundMapper(this, 10)
                )
            ) { value: Subscription ->
                update(subscription, value)
            }
        )

        // Only the first purchase update that passes Filters.BILLING_UPDATE is mapped to a
        // message; peek runs its bound callback on that message before it is logged.
        track(
            Subscribers.subscribeMaybe(
                MaybeMapper(
                    StreamFilter(
                        billingManager.purchaseUpdates()
                            .observeOn(scheduler),
                        Filters.BILLING_UPDATE
                    )
                        .first(),
                    Mappers.UPDATE_MESSAGE
                )
                    .peek(BoundLambda(this, 10))
            ) { message: String ->
                analytics.log(PurchaseMessageEvent(eventContext, message, 6))
            }
        )

        // Every response code is logged, with no filtering or de-duplication.
        track(
            Subscribers.subscribeStream(
                billingManager.responseCodes()
                    .observeOn(scheduler)
            ) { code: Int ->
                analytics.log(BillingResponseEvent(code))
            }
        )

        track(
            Subscribers.subscribeStream(
                billingManager.purchaseCompleted()
                    .observeOn(scheduler)
            ) { _: Unit ->
                update(purchaseSignal, Any())
            }
        )
    }
}
