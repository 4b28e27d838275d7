/*
 * Drives a paywall under the payment landing context. During construction it reads SKU assignments
 * from PaywallSkuConfig, PurchaseViewConfig and InfographicsSkuConfig. It then starts four billing
 * streams (observed products, two subscription fetches and one in-app fetch) plus purchase and
 * purchase-error observers, and registers each with trackJob. Results reach the ViewModel through
 * PaywallCallback instances and a PaywallFunction that hold a reference to it. updatePrices
 * gathers four products in subscriptionHolder and publishes them to paywallState only when all
 * four are present.
 */
package feature.onboarding_paywall.infographics_in_tab_esp

import project.analytics.events.HeadwayContext
import project.billing.entities.Inapp
import project.billing.entities.Subscription
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.InappSkuFunction
import unnamed.InfographicsSkuConfig
import unnamed.LiveDataHolder
import unnamed.MonthSubscriptionTrialDialogShown
import unnamed.OnboardingTrialDialogShown
import unnamed.PaywallCallback
import unnamed.PaywallFunction
import unnamed.PaywallSkuConfig
import unnamed.ProductLambdas
import unnamed.PurchaseViewConfig
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.RxConsumerAdapter
import unnamed.RxFunctionAdapter
import unnamed.SubscriptionHolder
import unnamed.SubscriptionMapper
import unnamed.Trio
import unnamed.aa3
import unnamed.bo5
import unnamed.bx7
import unnamed.cg8
import unnamed.is3
import unnamed.jo5
import unnamed.s93
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle
import unnamed.ve7
import unnamed.vn5

class OnboardingPaywallInfographicsInTabEspViewModel(
    val billingManager: BillingManager,
    val journeyData: JourneyData,
    val analytics: Analytics,
    remoteConfig: RemoteConfig,
    scheduler: bx7
) : BaseViewModel(
    headwayContext = HeadwayContext.PAYMENT_LANDING
) {
    val trialState = LiveDataHolder<String>()
    val paywallState = LiveDataHolder<Trio>()
    val guideState = LiveDataHolder<Boolean>()
    /**
     * Accumulator that updatePrices writes into. Values persist between calls, so products
     * delivered by separate calls combine.
     */
    val subscriptionHolder: SubscriptionHolder

    init {
        // The holder objects themselves, not only their values, are later passed to
        // SubscriptionMapper and PaywallFunction.
        val fiveMinutesSubscriptionSkuAssignment = ve7()
        val twoSubscriptionSkuAssignment = ve7()
        val monthsSubscriptionSkuAssignment = ve7()
        val threeInAppSkuAssignment = ve7()

        val config = remoteConfig as RemoteConfigImpl
        val skuConfig = config.getConfig(PaywallSkuConfig::class)
        fiveMinutesSubscriptionSkuAssignment.a = skuConfig.fiveMinutesSubscriptionSkuAssignment
        twoSubscriptionSkuAssignment.a = skuConfig.twoSubscriptionSkuAssignment
        monthsSubscriptionSkuAssignment.a = skuConfig.monthSubscriptionSkuAssignment
        threeInAppSkuAssignment.a = skuConfig.threeInAppSkuAssignment

        val purchaseViewConfig = config.getConfig(PurchaseViewConfig::class)

        // Construction throws if the infographics SKU assignment holds a non-String value.
        val subscriptionSku = config.getConfig(InfographicsSkuConfig::class).skuAssignment.value as String

        val billing = billingManager as BillingManagerImpl

        val products = bo5(
            s93(aa3(billing.observeProducts(), RxFunctionAdapter(10, ProductLambdas.FILTER), 0)),
            RxFunctionAdapter(11, ProductLambdas.MAPPER),
            1
        )
        // Two PaywallCallback consumers are chained in this order ahead of the final
        // PaywallFunction subscriber, which receives productSku.
        val firstPeek = jo5(products, is3.g, RxConsumerAdapter(11, PaywallCallback(this, 4)), is3.g, is3.f)
        val secondPeek = jo5(firstPeek, is3.g, RxConsumerAdapter(12, PaywallCallback(this, 5)), is3.g, is3.f)
        // This one value is both the product subscriber's SKU and the third SKU of the trial
        // fetch, so changing it affects both streams.
        val productSku = purchaseViewConfig.twentySkuAssignment
        trackJob(subscribeMaybe(secondPeek, PaywallFunction(10, productSku, this)))

        // The as String casts are evaluated before fetchSubscriptions is called, so a null or
        // non-String assignment throws before any request starts.
        val trialSubscriptions = billing.fetchSubscriptions(
            fiveMinutesSubscriptionSkuAssignment.a as String,
            twoSubscriptionSkuAssignment.a as String,
            productSku
        ).c(scheduler)
        // SubscriptionMapper receives the same three SKU sources that were just requested.
        val trialMapped = cg8(
            trialSubscriptions,
            RxFunctionAdapter(
                12,
                SubscriptionMapper(fiveMinutesSubscriptionSkuAssignment, twoSubscriptionSkuAssignment, productSku, 11)
            ),
            1
        )
        trackJob(subscribeSingle(trialMapped, PaywallCallback(this, 6)))

        val nonTrialSubscriptions = billing.fetchSubscriptions(
            monthsSubscriptionSkuAssignment.a as String,
            threeInAppSkuAssignment.a as String
        ).c(scheduler)
        val nonTrialMapped = cg8(
            nonTrialSubscriptions,
            RxFunctionAdapter(13, PaywallFunction(11, monthsSubscriptionSkuAssignment, threeInAppSkuAssignment)),
            1
        )
        trackJob(subscribeSingle(nonTrialMapped, PaywallCallback(this, 0)))

        // The infographics in-app SKU binds both InappSkuFunction adapters before the result
        // reaches PaywallCallback.
        val inapps = billing.fetchInapps(subscriptionSku).c(scheduler)
        val filteredInapps = vn5(inapps, RxFunctionAdapter(14, InappSkuFunction(subscriptionSku, 22)))
        val mappedInapps = bo5(filteredInapps, RxFunctionAdapter(15, InappSkuFunction(subscriptionSku, 23)), 1)
        trackJob(subscribeMaybe(mappedInapps, PaywallCallback(this, 1)))

        // Purchases and purchase errors are observed for as long as trackJob keeps them,
        // independently of the fetches above.
        trackJob(subscribeObservable(billing.observePurchases().e(scheduler), PaywallCallback(this, 2)))
        trackJob(subscribeObservable(billing.observePurchaseErrors().e(scheduler), PaywallCallback(this, 3)))

        subscriptionHolder = SubscriptionHolder()
    }

    /**
     * Logs the two events in a fixed order, both with this ViewModel's headwayContext:
     * OnboardingTrialDialogShown with false and the current life goal, then
     * MonthSubscriptionTrialDialogShown.
     */
    override fun onReset() {
        analytics.logEvent(
            OnboardingTrialDialogShown(headwayContext, false, journeyData.lifeGoal, 10)
        )
        analytics.logEvent(MonthSubscriptionTrialDialogShown(headwayContext, 25))
    }

    // Stores the given products and publishes them once all four are known.
    fun updatePrices(
        subscription5: Subscription? = null,
        subscription6: Subscription? = null,
        subscription12: Subscription? = null,
        month: Inapp? = null,
    ) {
        // Null arguments leave stored values untouched, so a call cannot clear a product. For
        // example, updatePrices(subscription5 = a) followed by updatePrices(month = b) keeps a.
        subscriptionHolder.apply {
            subscription5?.let {
                this.subscription5 = it
            }
            subscription6?.let {
                this.subscription6 = it
            }
            subscription12?.let {
                this.subscription12 = it
            }
            month?.let {
                this.month = it
            }
        }.also {
            val s5 = subscriptionHolder.subscription5
            val s6 = subscriptionHolder.subscription6
            val s12 = subscriptionHolder.subscription12
            val m = subscriptionHolder.month
            // Emits only once all four are set, and again on every later call. After
            // updatePrices(s5, s6) the holder is incomplete and nothing is emitted. A later
            // updatePrices(subscription12 = x, month = y) emits, and any further call re-emits a
            // Trio with the latest values.
            if (s5 != null && s6 != null && s12 != null && m != null) {
                paywallState.assignValue(
                    Trio(
                        annualWithTrial = s5,
                        annualFullPrice = s6,
                        annualWithInfographics = s12,
                        infographic = m
                    )
                )
            }
        }
    }
}
