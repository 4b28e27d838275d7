/*
 * Drives the onboarding paywall that shows the user's life goal beside regular, discounted and
 * alternative prices. Init seeds price and discount state from the paywall config. It then
 * registers subscriptions for the first purchases snapshot, the two alternative products, the
 * regular and discounted products, the account stream, purchase updates and purchase failures.
 * Every outcome goes to a PriceDiscGoalsConsumer told apart by index. The journey's life goal is
 * exposed as a value and also attached to the close event on back press.
 */
package feature.onboarding.price_disc_goals

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.AccountManager
import unnamed.AccountManagerImpl
import unnamed.Analytics as AnalyticsTracker
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.ConsumerFunction
import unnamed.FirstElement
import unnamed.IndexedFunction
import unnamed.LandingPriceState
import unnamed.LiveValue
import unnamed.PaywallCloseEvent
import unnamed.PaywallConfig
import unnamed.PaywallConfigImpl
import unnamed.PaywallFunctions
import unnamed.PriceDiscGoalsConsumer
import unnamed.PriceLoadState
import unnamed.ProductIdFunction
import unnamed.ProductPairFunction
import unnamed.RequestMapping
import unnamed.RequestTransform
import unnamed.ResultMapping
import unnamed.ScreenEvent
import unnamed.StreamMapping
import unnamed.Subscriptions

/**
 * journeyData is read at construction for lifeGoalLiveData and again in onBackPressed, so the
 * close event carries lifeGoal as it stands at that moment.
 */
class OnboardingPaywallPriceDiscGoalsViewModel(
    args: PaywallConfig,
    scheduler: Scheduler,
    rootComponent: AccountManager,
    val eventSender: AnalyticsTracker,
    val appComponent: BillingManager,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val optionsLiveData = LiveValue<Any?>()
    val priceLiveData = LiveValue<Any?>()
    val discountLiveData = LiveValue<LandingPriceState>()
    /**
     * Unlike the other values, this one is filled by its constructor and needs no update call.
     */
    val lifeGoalLiveData = LiveValue(journeyData.lifeGoal)
    val contentLiveData = LiveValue<Any?>()

    init {
        val argsItem = args as PaywallConfigImpl

        priceLiveData.update(argsItem.landingPriceConfig())
        // Discount state starts as AVAILABLE with both other fields null until product details
        // arrive.
        discountLiveData.update(LandingPriceState(null, null, PriceLoadState.AVAILABLE))

        val otherBest = argsItem.otherProducts().otherBest
        val otherPopular = argsItem.otherProducts().otherPopular

        val nappComponent = appComponent as BillingManagerImpl

        // Only the first purchases emission is used. Its mapped result passes two side consumers,
        // 5 and then 6 in chain order, before consumer 7 receives it.
        addDisposable(
            Subscriptions.subscribeResult(
                ResultMapping(
                    FirstElement(
                        StreamMapping(
                            nappComponent.purchases(),
                            IndexedFunction(21, PaywallFunctions.LANDING_PURCHASES_SELECTOR),
                            0
                        )
                    ),
                    IndexedFunction(22, PaywallFunctions.LANDING_PURCHASE_HANDLER),
                    1
                )
                    .doOnResult(ConsumerFunction(11, PriceDiscGoalsConsumer(this, 5)))
                    .doOnResult(ConsumerFunction(12, PriceDiscGoalsConsumer(this, 6))),
                PriceDiscGoalsConsumer(this, 7)
            )
        )

        // The two alternative products are requested together and transformed in one step. The
        // in-app paywall also adds its regular product to this call.
        addDisposable(
            Subscriptions.subscribeRequest(
                RequestTransform(
                    nappComponent.productsDetails(otherBest, otherPopular).observeOn(scheduler),
                    IndexedFunction(23, ProductPairFunction(3, otherBest, otherPopular)),
                    1
                ),
                PriceDiscGoalsConsumer(this, 8)
            )
        )

        val productId = argsItem.discountProducts().productId
        // The regular and discounted products are fetched in separate subscriptions, each with a
        // request mapping and a result mapping bound to its own id, so the two lookups complete
        // independently.
        addDisposable(
            Subscriptions.subscribeResult(
                ResultMapping(
                    RequestMapping(
                        nappComponent.productsDetails(productId).observeOn(scheduler),
                        IndexedFunction(24, ProductIdFunction(productId, 24)),
                        0
                    ),
                    IndexedFunction(25, ProductIdFunction(productId, 25)),
                    1
                ),
                PriceDiscGoalsConsumer(this, 0)
            )
        )

        val discountedProductId = argsItem.discountProducts().discountedProductId
        addDisposable(
            Subscriptions.subscribeResult(
                ResultMapping(
                    RequestMapping(
                        nappComponent.productsDetails(discountedProductId).observeOn(scheduler),
                        IndexedFunction(26, ProductIdFunction(discountedProductId, 22)),
                        0
                    ),
                    IndexedFunction(27, ProductIdFunction(discountedProductId, 23)),
                    1
                ),
                PriceDiscGoalsConsumer(this, 1)
            )
        )

        // Follows every account emission through LANDING_ACCOUNT_UPDATE. Unlike the in-app
        // paywall, there is no separate one-time account read.
        addDisposable(
            Subscriptions.subscribeStream(
                StreamMapping(
                    (rootComponent as AccountManagerImpl).accountStream(),
                    IndexedFunction(28, PaywallFunctions.LANDING_ACCOUNT_UPDATE),
                    0
                ).observeOn(scheduler),
                PriceDiscGoalsConsumer(this, 2)
            )
        )

        addDisposable(
            Subscriptions.subscribeUpdates(
                nappComponent.purchaseUpdates().observeOn(scheduler),
                PriceDiscGoalsConsumer(this, 3)
            )
        )

        // Purchase failures are followed apart from purchase updates, and each has its own
        // consumer: 4 here and 3 above.
        addDisposable(
            Subscriptions.subscribeUpdates(
                nappComponent.purchaseFailures().observeOn(scheduler),
                PriceDiscGoalsConsumer(this, 4)
            )
        )
    }

    /**
     * Only forwards to update. Being a member extension, it can be called only where this view
     * model is in scope as a receiver.
     */
    fun <T> LiveValue<T>.setLiveValue(value: T) {
        update(value)
    }

    /**
     * Tracks the close event before the screen event, both in eventContext.
     */
    override fun onBackPressed() {
        eventSender.track(
            PaywallCloseEvent(eventContext, true, journeyData.lifeGoal, 6)
        )

        eventSender.track(
            ScreenEvent(eventContext, 22)
        )
    }
}
