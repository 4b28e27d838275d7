/*
 * Builds the onboarding payment-landing paywall state. The constructor makes six subscriptions:
 * purchase states, SKU details for two alternative offers, SKU details for one main product,
 * access state, and the purchase and billing update streams. Each one ends in a PaywallHandler
 * that holds this view model, and the handlers built here take the ints 0 to 9, each once. Every
 * subscription is passed to disposeOnDestroy as soon as it is made.
 */
package feature.onboarding_paywall.back_arrow_instead_of_cross

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.AccessController
import unnamed.AccessStateSource
import unnamed.Analytics as AnalyticsTracker
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.ConfigService
import unnamed.ConfigSource
import unnamed.ConsumerAction
import unnamed.MapFunction
import unnamed.OfferPriceFormatter
import unnamed.PaymentEvent
import unnamed.PaywallHandler
import unnamed.PaywallState
import unnamed.ProductMapper
import unnamed.RxSubscriptions
import unnamed.ScreenEvent
import unnamed.dc2
import unnamed.fb6
import unnamed.mw5
import unnamed.q84
import unnamed.u84
import unnamed.vb2
import unnamed.xc7

class OnboardingPaywallBackArrowViewModel(
    val configService: ConfigService,
    scheduler: mw5,
    accessManager: AccessController,
    val analytics: AnalyticsTracker,
    val billingManager: BillingManager,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val priceOptions: xc7<Any?> = xc7()
    val productDetails: xc7<Any?> = xc7()
    val availabilityState: xc7<PaywallState> = xc7()
    val lifeGoalState = xc7(journeyData.lifeGoal)
    val errorState: xc7<Any?> = xc7()

    init {
        availabilityState.k(PaywallState.AVAILABLE)

        // Precondition: configService must also be a ConfigSource, or the constructor throws
        // ClassCastException before any subscription exists.
        val config = configService as ConfigSource
        val otherBest = config.productsConfig().otherBest
        val otherPopular = config.productsConfig().otherPopular
        // Both offers share one SKU details request, and the same two ids also go to
        // OfferPriceFormatter in the same order.
        val otherSkus = arrayOf(otherBest, otherPopular)
        val billing = billingManager as BillingManagerImpl

        // The int arguments select the variant of the shared callback and operator classes.
        val mainPurchase = u84(
            vb2(dc2(billing.purchaseStates(), MapFunction(3, ProductMapper.PURCHASE_STATE_MAPPER), 0)),
            MapFunction(4, ProductMapper.FIRST_PURCHASE_MAPPER),
            1
        )
            .b(ConsumerAction(6, PaywallHandler(this, 4)))
            .b(ConsumerAction(7, PaywallHandler(this, 5)))
        // States go through PURCHASE_STATE_MAPPER, then FIRST_PURCHASE_MAPPER, then the
        // ConsumerActions with handlers 4 and 5 in that order, before handler 6 subscribes to the
        // Maybe.
        RxSubscriptions.subscribeMaybe(mainPurchase, PaywallHandler(this, 6))
            .disposeOnDestroy()

        val otherProducts = fb6(
            billing.skuDetails(otherSkus).c(scheduler),
            MapFunction(5, OfferPriceFormatter(3, otherBest, otherPopular)),
            1
        )
        RxSubscriptions.subscribeSingle(otherProducts, PaywallHandler(this, 7))
            .disposeOnDestroy()

        val itemSkus = arrayOf(config.productsConfig().mainSingle)
        // The main single product is requested on its own, and handlers 8 and 9 map it in turn
        // before handler 0 receives it.
        val mainProduct = u84(
            q84(billing.skuDetails(itemSkus).c(scheduler), MapFunction(6, PaywallHandler(this, 8)), 0),
            MapFunction(7, PaywallHandler(this, 9)),
            1
        )
        RxSubscriptions.subscribeMaybe(mainProduct, PaywallHandler(this, 0))
            .disposeOnDestroy()

        // Access state is the only stream subscribed as a Flowable, and ACCESS_STATE_MAPPER maps
        // it first.
        val accessState = dc2(
            (accessManager as AccessStateSource).accessState(),
            MapFunction(8, ProductMapper.ACCESS_STATE_MAPPER),
            0
        ).q(scheduler)
        RxSubscriptions.subscribeFlowable(accessState, PaywallHandler(this, 1))
            .disposeOnDestroy()

        // The two update streams reach handlers 2 and 3 without any mapping.
        RxSubscriptions.subscribeObservable(billing.purchaseUpdates().d(scheduler), PaywallHandler(this, 2))
            .disposeOnDestroy()

        RxSubscriptions.subscribeObservable(billing.billingUpdates().d(scheduler), PaywallHandler(this, 3))
            .disposeOnDestroy()
    }

    /**
     * Logs the payment event, with false and 10, before the screen event with 20.
     */
    override fun onLeave() {
        analytics.logEvent(
            PaymentEvent(
                context,
                false,
                journeyData.lifeGoal,
                10
            )
        )
        analytics.logEvent(ScreenEvent(context, 20))
    }

}
