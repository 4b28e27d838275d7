/*
 * Builds the state for a free-trial paywall screen from remote config SKUs and billing data. The
 * constructor starts several independent billing and access streams and hands every subscription
 * to trackJob. Each stream writes its result into trialState, paywallState or guideState whenever
 * it arrives, so none of them waits for the others. Cancelled-purchase and payment-failed events
 * go straight to analytics, and onReset reports the close and screen events.
 */
package feature.onboarding_paywall.free_trial_guide_copy_esp

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingRepository
import unnamed.ConfigSnapshot
import unnamed.DoOnSuccessOperator
import unnamed.FirstItemMaybe
import unnamed.LiveDataHolder
import unnamed.LoadingState
import unnamed.MappedSingle
import unnamed.MaybeMapOperator
import unnamed.NoOps
import unnamed.PaywallCloseEvent
import unnamed.PaywallState
import unnamed.RemoteConfig
import unnamed.RemoteConfigStore
import unnamed.RxUtils
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.SingleFilterOperator
import unnamed.StreamOperator

class OnboardingPaywallFreeTrialGuideCopyEspViewModel(
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
    accessManager: AccessManager,
    val analytics: Analytics,
    val billingManager: BillingRepository,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    /**
     * Written by the active-product chain, both sale lookups and the access stream, so its current
     * value depends on which source emitted most recently; this code sets no order between them.
     */
    val trialState = LiveDataHolder()
    val paywallState = LiveDataHolder()

    val lifeGoal = LiveDataHolder(journeyData.lifeGoal)
    val guideState = LiveDataHolder()

    init {
        // Seeds a state with no product and AVAILABLE loading so observers hold a value before any
        // billing stream answers.
        paywallState.setValue(PaywallState(null, null, LoadingState.AVAILABLE))

        // These casts throw ClassCastException during construction if the injected objects are not
        // the concrete store and manager types.
        val config = remoteConfig as RemoteConfigStore
        val paywallConfig = config.get(ConfigSnapshot::class) as ConfigSnapshot
        // Requests the same ConfigSnapshot class as the line above; paywallConfig supplies the
        // currency SKU and miscConfig the screen SKU.
        val miscConfig = config.get(ConfigSnapshot::class) as ConfigSnapshot
        val billing = billingManager as BillingManager

        // First active product, with two side effects before the final subscriber
        val activeProduct = DoOnSuccessOperator(
            DoOnSuccessOperator(
                MaybeMapOperator(
                    FirstItemMaybe(
                        StreamOperator(billing.listenActiveProduct(), { products -> products.isNotEmpty() }, 0)
                    ),
                    { products -> products.first() },
                    1
                ),
                NoOps.EMPTY_CONSUMER,
                { product -> trialState.setValue(product) },
                NoOps.EMPTY_CONSUMER,
                NoOps.EMPTY_ACTION
            ),
            NoOps.EMPTY_CONSUMER,
            { product -> paywallState.setValue(PaywallState(product, null, LoadingState.AVAILABLE)) },
            NoOps.EMPTY_CONSUMER,
            NoOps.EMPTY_ACTION
        )
        // The non-empty predicate plus FirstItemMaybe keep only the first non-empty product list,
        // and the map takes its first element; a stream that only ever emits empty lists never
        // reaches guideState.
        trackJob(RxUtils.subscribeMaybe(activeProduct) { product -> guideState.setValue(product) })

        val currencySkuAndroid = paywallConfig.currencySkuAndroid
        val screenSkuAndroid = miscConfig.screenSkuAndroid
        // One call fetches both SKUs, and a SKU absent from the returned map becomes null in the
        // Pair, e.g. a map holding only the currency SKU's sale x gives Pair(x, null).
        val prices = MappedSingle(
            billing.getSaleData(currencySkuAndroid, screenSkuAndroid).observeOn(scheduler),
            { sales -> Pair(sales[currencySkuAndroid], sales[screenSkuAndroid]) },
            1
        )
        trackJob(RxUtils.subscribeSingle(prices) { result -> guideState.setValue(result) })

        val sku = (config.get(ConfigSnapshot::class) as ConfigSnapshot).trialSkuAndroid
        // The filter drops the result when the SKU key is missing, so getValue cannot throw; the
        // Maybe then completes empty and trialState is left unchanged.
        val trialSale = MaybeMapOperator(
            SingleFilterOperator(
                billing.getSaleData(sku).observeOn(scheduler),
                { sales -> sales.containsKey(sku) }
            ),
            { sales -> sales.getValue(sku) },
            1
        )
        trackJob(RxUtils.subscribeMaybe(trialSale) { sale -> trialState.setValue(sale) })

        val skuClaimed = (config.get(ConfigSnapshot::class) as ConfigSnapshot).claimedSkuAndroid
        // Same filter-then-getValue guard as the trial lookup, applied to the claimed SKU.
        val claimedSale = MaybeMapOperator(
            SingleFilterOperator(
                billing.getSaleData(skuClaimed).observeOn(scheduler),
                { sales -> sales.containsKey(skuClaimed) }
            ),
            { sales -> sales.getValue(skuClaimed) },
            1
        )
        trackJob(RxUtils.subscribeMaybe(claimedSale) { sale -> trialState.setValue(sale) })

        // The predicate returns the flag itself, so only true access values pass on to trialState.
        val access = StreamOperator(accessManager.onLiveCardPlanAccess(), { hasAccess -> hasAccess }, 0)
            .observeOn(scheduler)
        trackJob(RxUtils.subscribeStream(access) { hasAccess -> trialState.setValue(hasAccess) })

        // Each billing event stream is observed on the scheduler and tracked unchanged, one
        // subscription per stream.
        trackJob(
            RxUtils.subscribeEvents(billing.listenUserCancelledPurchase().observeOn(scheduler)) { event ->
                analytics.track(event)
            }
        )

        trackJob(
            RxUtils.subscribeEvents(billing.listenPaymentFailed().observeOn(scheduler)) { event ->
                analytics.track(event)
            }
        )
    }

    override fun onReset() {
        // Reports the close event first, then the screen event, both tagged with this view model's
        // headwayContext.
        val closeEvent = PaywallCloseEvent(headwayContext, true, journeyData.lifeGoal, 6)
        analytics.track(closeEvent)
        analytics.track(ScreenEvent(headwayContext, 25))
    }
}
