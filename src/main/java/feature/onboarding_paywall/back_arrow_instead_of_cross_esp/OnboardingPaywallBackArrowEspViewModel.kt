/*
 * Builds the payment-landing paywall state for a variant whose monthly products come from discount
 * config. The constructor makes seven subscriptions: purchase states, the two alternative offers,
 * a monthly product, its discounted counterpart, access state, and the purchase and billing update
 * streams. The EspPaywallHandlers built here take the ints 0 to 8, each once. Each subscription
 * goes to disposeOnDestroy as soon as it is made. Availability is held as PaywallStateData, and
 * there is no product details holder.
 */
package feature.onboarding_paywall.back_arrow_instead_of_cross_esp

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
import unnamed.EspPaywallHandler
import unnamed.MapFunction
import unnamed.OfferPriceFormatter
import unnamed.PaymentEvent
import unnamed.PaywallState
import unnamed.PaywallStateData
import unnamed.ProductIdMapper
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

class OnboardingPaywallBackArrowEspViewModel(
    configService: ConfigService,
    scheduler: mw5,
    accessManager: AccessController,
    val analytics: AnalyticsTracker,
    val billingManager: BillingManager,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val priceOptions: xc7<Any?> = xc7()
    val availabilityState: xc7<PaywallStateData> = xc7()
    val lifeGoalState = xc7(journeyData.lifeGoal)
    val errorState: xc7<Any?> = xc7()

    init {
        // Starts as AVAILABLE with both other PaywallStateData fields null, and this is set before
        // any subscription exists.
        availabilityState.k(PaywallStateData(null, null, PaywallState.AVAILABLE))

        // Preconditions: configService must be a ConfigSource and billingManager a
        // BillingManagerImpl, or construction throws ClassCastException before any stream is
        // built.
        val config = configService as ConfigSource
        val otherBest = config.productsConfig().otherBest
        val otherPopular = config.productsConfig().otherPopular
        val otherSkus = arrayOf(otherBest, otherPopular)
        val billing = billingManager as BillingManagerImpl

        // The int arguments select the variant of the shared callback and operator classes.
        val mainPurchase = u84(
            vb2(dc2(billing.purchaseStates(), MapFunction(9, ProductMapper.ESP_PURCHASE_STATE_MAPPER), 0)),
            MapFunction(10, ProductMapper.ESP_FIRST_PURCHASE_MAPPER),
            1
        )
            .b(ConsumerAction(8, EspPaywallHandler(this, 5)))
            .b(ConsumerAction(9, EspPaywallHandler(this, 6)))
        // Purchase states go through both ESP_ mappers in turn, then the ConsumerActions with
        // handlers 5 and 6, before handler 7 subscribes to the Maybe.
        RxSubscriptions.subscribeMaybe(mainPurchase, EspPaywallHandler(this, 7))
            .disposeOnDestroy()

        // One SKU details request covers both offers, and their ids also go to OfferPriceFormatter
        // in the same order.
        val otherProducts = fb6(
            billing.skuDetails(otherSkus).c(scheduler),
            MapFunction(11, OfferPriceFormatter(4, otherBest, otherPopular)),
            1
        )
        RxSubscriptions.subscribeSingle(otherProducts, EspPaywallHandler(this, 8))
            .disposeOnDestroy()

        val monthlySkuId = config.discountConfig().productId
        // The id read above feeds both the SKU request and the two ProductIdMapper stages (22,
        // then 23), so all three use one value before handler 0 gets the result.
        val monthlyProduct = u84(
            q84(
                billing.skuDetails(arrayOf(monthlySkuId)).c(scheduler),
                MapFunction(12, ProductIdMapper(monthlySkuId, 22)),
                0
            ),
            MapFunction(13, ProductIdMapper(monthlySkuId, 23)),
            1
        )
        RxSubscriptions.subscribeMaybe(monthlyProduct, EspPaywallHandler(this, 0))
            .disposeOnDestroy()

        val discountedMonthlySkuId = config.discountConfig().discountedProductId
        // Has the same shape as the monthly pipeline, but with the discounted id, ProductIdMapper
        // ints 20 and 21, and handler 1.
        val discountedMonthlyProduct = u84(
            q84(
                billing.skuDetails(arrayOf(discountedMonthlySkuId)).c(scheduler),
                MapFunction(14, ProductIdMapper(discountedMonthlySkuId, 20)),
                0
            ),
            MapFunction(15, ProductIdMapper(discountedMonthlySkuId, 21)),
            1
        )
        RxSubscriptions.subscribeMaybe(discountedMonthlyProduct, EspPaywallHandler(this, 1))
            .disposeOnDestroy()

        // Access state is the only stream subscribed as a Flowable, and it is mapped by
        // ESP_ACCESS_STATE_MAPPER first.
        val accessState = dc2(
            (accessManager as AccessStateSource).accessState(),
            MapFunction(16, ProductMapper.ESP_ACCESS_STATE_MAPPER),
            0
        ).q(scheduler)
        RxSubscriptions.subscribeFlowable(accessState, EspPaywallHandler(this, 2))
            .disposeOnDestroy()

        // The two update streams reach handlers 3 and 4 without mapping.
        RxSubscriptions.subscribeObservable(billing.purchaseUpdates().d(scheduler), EspPaywallHandler(this, 3))
            .disposeOnDestroy()

        RxSubscriptions.subscribeObservable(billing.billingUpdates().d(scheduler), EspPaywallHandler(this, 4))
            .disposeOnDestroy()
    }

    /**
     * Logs the payment event, with true and 6, before the screen event with 20.
     */
    override fun onLeave() {
        analytics.logEvent(
            PaymentEvent(
                context,
                true,
                journeyData.lifeGoal,
                6
            )
        )
        analytics.logEvent(ScreenEvent(context, 20))
    }

    companion object {
        /**
         * Passes o to the given holder's k, and the holder does not have to belong to model.
         */
        @JvmStatic
        fun <T> emitValue(model: OnboardingPaywallBackArrowEspViewModel, xc: xc7<T>, o: T) {
            xc.k(o)
        }
    }

}
