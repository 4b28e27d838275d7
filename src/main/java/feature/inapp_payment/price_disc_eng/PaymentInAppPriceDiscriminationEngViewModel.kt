/*
 * Drives an in-app paywall screen. It seeds the price, load-state and feature-option values from
 * the paywall config, then subscribes to the billing and account sources. Every result goes to a
 * PaymentInAppEngConsumer, and each instance is told apart by its integer argument. Each
 * subscription is registered through addDisposable, so its lifetime is tied to the base view
 * model. The regular product, the discounted product and a three-product set are fetched
 * separately, while purchases and the account are each read once and also followed as streams.
 */
package feature.inapp_payment.price_disc_eng

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.AccountManager
import unnamed.AccountManagerImpl
import unnamed.AnalyticsTracker
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.ConsumerFunction
import unnamed.FirstElement
import unnamed.InAppPriceState
import unnamed.IndexedFunction
import unnamed.LiveValue
import unnamed.PaymentInAppEngConsumer
import unnamed.PaywallCloseEvent
import unnamed.PaywallConfig
import unnamed.PaywallConfigImpl
import unnamed.PaywallFunctions
import unnamed.PremiumFeature
import unnamed.PriceLoadState
import unnamed.ProductIdFunction
import unnamed.ProductIdsFunction
import unnamed.RequestMapping
import unnamed.RequestTransform
import unnamed.ResultMapping
import unnamed.ScreenEvent
import unnamed.StreamMapping
import unnamed.Subscriptions

/**
 * In init, args, rootComponent and appComponent are cast to PaywallConfigImpl, AccountManagerImpl
 * and BillingManagerImpl, so passing any other implementation makes construction throw
 * ClassCastException.
 */
class PaymentInAppPriceDiscriminationEngViewModel(
    args: PaywallConfig,
    scheduler: Scheduler,
    rootComponent: AccountManager,
    val eventSender: AnalyticsTracker,
    val appComponent: BillingManager
) : BaseViewModel(HeadwayContext.PAYMENT_IN_APP) {

    val contentLiveData = LiveValue<Any?>()
    val optionsLiveData = LiveValue<List<PremiumFeature>>()
    val priceLiveData = LiveValue<Any?>()
    val stateLiveData = LiveValue<InAppPriceState>()

    init {
        val argsItem = args as PaywallConfigImpl
        priceLiveData.update(argsItem.inAppPriceConfig())
        // The load state starts as AVAILABLE with both other fields null, before any product
        // details have arrived.
        stateLiveData.update(InAppPriceState(null, null, PriceLoadState.AVAILABLE))
        // Every PremiumFeature value is offered except OFFLINE, which is removed unless the
        // feature config sets lockedOffline. For example, with lockedOffline false the list holds
        // all values minus OFFLINE.
        optionsLiveData.update(
            PremiumFeature.values().toMutableList().also {
                if (!argsItem.featureConfig().lockedOffline) {
                    it.remove(PremiumFeature.OFFLINE)
                }
            }
        )

        val singleProductId = argsItem.discountProducts().productId
        val discountProductId = argsItem.discountProducts().discountedProductId
        val otherBest = argsItem.otherProducts().otherBest
        val otherPopular = argsItem.otherProducts().otherPopular
        // This array holds the regular product and the two alternatives and is spread into one
        // productsDetails call below. The discounted product is not in it and is fetched on its
        // own.
        val cycleProductIds = arrayOf(singleProductId, otherBest, otherPopular)

        val nappComponent = appComponent as BillingManagerImpl

        // Requests the regular product's details on scheduler and maps first the request and then
        // the result with functions bound to singleProductId. The outcome reaches consumer 5.
        addDisposable(
            Subscriptions.subscribeResult(
                ResultMapping(
                    RequestMapping(
                        nappComponent.productsDetails(singleProductId).observeOn(scheduler),
                        IndexedFunction(6, ProductIdFunction(singleProductId, 18)),
                        0
                    ),
                    IndexedFunction(7, ProductIdFunction(singleProductId, 19)),
                    1
                ),
                PaymentInAppEngConsumer(this, 5)
            )
        )

        addDisposable(
            Subscriptions.subscribeResult(
                ResultMapping(
                    RequestMapping(
                        nappComponent.productsDetails(discountProductId).observeOn(scheduler),
                        IndexedFunction(8, ProductIdFunction(discountProductId, 20)),
                        0
                    ),
                    IndexedFunction(9, ProductIdFunction(discountProductId, 21)),
                    1
                ),
                PaymentInAppEngConsumer(this, 6)
            )
        )

        // Unlike the two single-product lookups, this one is subscribed as a request with a single
        // transform, not a request mapping followed by a result mapping.
        addDisposable(
            Subscriptions.subscribeRequest(
                RequestTransform(
                    nappComponent.productsDetails(*cycleProductIds).observeOn(scheduler),
                    IndexedFunction(10, ProductIdsFunction(singleProductId, otherBest, otherPopular, 2)),
                    1
                ),
                PaymentInAppEngConsumer(this, 7)
            )
        )

        // Only the first purchases emission is used: IN_APP_PURCHASES_SELECTOR picks from it and
        // IN_APP_PURCHASE_HANDLER maps the result. Later changes arrive through the
        // purchaseUpdates subscription instead.
        val purchasesResult = ResultMapping(
            FirstElement(
                StreamMapping(
                    nappComponent.purchases().observeOn(scheduler),
                    IndexedFunction(11, PaywallFunctions.IN_APP_PURCHASES_SELECTOR),
                    0
                )
            ),
            IndexedFunction(12, PaywallFunctions.IN_APP_PURCHASE_HANDLER),
            1
        )
        // Consumer 0 is attached as a side step on the result through doOnResult, while consumer 1
        // is the subscriber that receives it.
        addDisposable(
            Subscriptions.subscribeResult(
                purchasesResult.doOnResult(ConsumerFunction(7, PaymentInAppEngConsumer(this, 0))),
                PaymentInAppEngConsumer(this, 1)
            )
        )

        addDisposable(
            Subscriptions.subscribeUpdates(
                nappComponent.purchaseUpdates().observeOn(scheduler),
                PaymentInAppEngConsumer(this, 2)
            )
        )

        val accountComponent = rootComponent as AccountManagerImpl

        // Reads the account once through FirstElement for the initial selection. The next
        // subscription follows every later emission.
        addDisposable(
            Subscriptions.subscribeResult(
                FirstElement(
                    StreamMapping(
                        accountComponent.accountStream().observeOn(scheduler),
                        IndexedFunction(13, PaywallFunctions.IN_APP_ACCOUNT_SELECTOR),
                        0
                    )
                ),
                PaymentInAppEngConsumer(this, 3)
            )
        )

        // Here observeOn is applied to the mapped stream, not directly to accountStream() as in
        // the one-time read above.
        addDisposable(
            Subscriptions.subscribeStream(
                StreamMapping(
                    accountComponent.accountStream(),
                    IndexedFunction(14, PaywallFunctions.IN_APP_ACCOUNT_UPDATE),
                    0
                ).observeOn(scheduler),
                PaymentInAppEngConsumer(this, 4)
            )
        )
    }

    /**
     * Tracks a paywall-close event and then a screen event, both in eventContext. The close event
     * carries null where the goals paywall passes the journey's life goal.
     */
    override fun onBackPressed() {
        eventSender.track(
            PaywallCloseEvent(eventContext, true, null, 22)
        )
        eventSender.track(
            ScreenEvent(eventContext, 21)
        )
    }
}
