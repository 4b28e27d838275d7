/*
 * Builds the state for an infographic paywall dialog from remote config SKUs and billing data. The
 * constructor reads five config values up front, then starts independent billing streams whose
 * results land in trialState, loadingState or infographicState as each one arrives.
 * infographicState is written whole each time, so a later write replaces everything an earlier one
 * set. Cancelled-purchase and payment-failed events are forwarded to analytics, and onReset
 * reports the close and screen events.
 */
package feature.onboarding_paywall.infographics_in_dialog

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingRepository
import unnamed.ConfigSnapshot
import unnamed.DoOnSuccessOperator
import unnamed.ExtraProductConfig
import unnamed.FirstItemMaybe
import unnamed.InfographicConfig
import unnamed.InfographicState
import unnamed.LiveDataHolder
import unnamed.MappedSingle
import unnamed.MaybeMapOperator
import unnamed.NoOps
import unnamed.PaywallCloseEvent
import unnamed.RemoteConfig
import unnamed.RemoteConfigStore
import unnamed.RxUtils
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.SingleFilterOperator
import unnamed.StreamOperator

class OnboardingPaywallInfographicsInDialogViewModel(
    val billingManager: BillingRepository,
    val journeyData: JourneyData,
    val analytics: Analytics,
    remoteConfig: RemoteConfig,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val trialState = LiveDataHolder()
    /**
     * Written only by the second side effect of the active-product chain, once the first non-empty
     * product list arrives.
     */
    val loadingState = LiveDataHolder()

    val lifeGoal = LiveDataHolder(journeyData.lifeGoal)
    val infographicState = LiveDataHolder()

    init {
        // Starts with every field null so observers hold a value before any stream answers.
        infographicState.setValue(InfographicState(null, null, null, null))

        val config = remoteConfig as RemoteConfigStore
        val offerConfig = config.get(ConfigSnapshot::class) as ConfigSnapshot
        val currencyConfig = config.get(ConfigSnapshot::class) as ConfigSnapshot
        // All three lookups request the same ConfigSnapshot class and differ only in which SKU is
        // read from each.
        val screenConfig = config.get(ConfigSnapshot::class) as ConfigSnapshot
        val infographicConfig = config.get(InfographicConfig::class) as InfographicConfig
        // The cast on sku.value throws during construction if the configured value is not a
        // String.
        val extraSkuAndroid = (config.get(ExtraProductConfig::class) as ExtraProductConfig).sku.value as String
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
            { product -> loadingState.setValue(product) },
            NoOps.EMPTY_CONSUMER,
            NoOps.EMPTY_ACTION
        )
        val infographicSkuAndroid = infographicConfig.skuAndroid
        // Pairs the first active product with the infographic SKU; if the price lookup below
        // answers later, its Triple replaces this state entirely.
        trackJob(
            RxUtils.subscribeMaybe(activeProduct) { product ->
                infographicState.setValue(InfographicState(product, infographicSkuAndroid, null, null))
            }
        )

        val offerSkuAndroid = offerConfig.offerSkuAndroid
        // The containsKey filter lets the Maybe complete empty when the offer SKU is missing, so
        // getValue never throws and trialState stays unchanged.
        val offerSale = MaybeMapOperator(
            SingleFilterOperator(
                billing.getSaleData(offerSkuAndroid).observeOn(scheduler),
                { sales -> sales.containsKey(offerSkuAndroid) }
            ),
            { sales -> sales.getValue(offerSkuAndroid) },
            1
        )
        trackJob(RxUtils.subscribeMaybe(offerSale) { sale -> trialState.setValue(sale) })

        val currencySkuAndroid = currencyConfig.currencySkuAndroid
        val screenSkuAndroid = screenConfig.screenSkuAndroid
        // Any of the three SKUs missing from the map becomes null in the Triple, e.g. a map
        // without the infographic SKU gives Triple(a, b, null).
        val prices = MappedSingle(
            billing.getSaleData(currencySkuAndroid, screenSkuAndroid, infographicSkuAndroid).observeOn(scheduler),
            { sales ->
                Triple(sales[currencySkuAndroid], sales[screenSkuAndroid], sales[infographicSkuAndroid])
            },
            1
        )
        trackJob(RxUtils.subscribeSingle(prices) { result -> infographicState.setValue(result) })

        // Uses getProductData instead of getSaleData, with the same key guard before getValue.
        val extraSale = MaybeMapOperator(
            SingleFilterOperator(
                billing.getProductData(extraSkuAndroid).observeOn(scheduler),
                { sales -> sales.containsKey(extraSkuAndroid) }
            ),
            { sales -> sales.getValue(extraSkuAndroid) },
            1
        )
        trackJob(RxUtils.subscribeMaybe(extraSale) { sale -> trialState.setValue(sale) })

        // Both billing event streams are observed on the scheduler and tracked unchanged, one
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
        // Reports the close event before the screen event, both tagged with this view model's
        // headwayContext.
        val closeEvent = PaywallCloseEvent(headwayContext, false, journeyData.lifeGoal, 10)
        analytics.track(closeEvent)
        analytics.track(ScreenEvent(headwayContext, 25))
    }
}
