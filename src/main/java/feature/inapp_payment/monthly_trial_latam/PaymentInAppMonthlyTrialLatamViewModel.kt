/*
 * Loads a trial and a pro subscription for an in-app paywall and publishes the price of the
 * selected plan. Once they load, they are paired into a PricingState, and selectPlan(true, false)
 * publishes the monthly price. selectPlan reads selectedPricing, so before that load succeeds it
 * can only track analytics. The loading flag is set when the first non-empty purchase list
 * arrives. It is cleared on the first granted access and on each purchase success.
 */
package feature.inapp_payment.monthly_trial_latam

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.PaywallEvent
import unnamed.PriceState
import unnamed.MonthlyPricing as PricingState
import unnamed.ProductCodeStore
import unnamed.ProductConfig
import unnamed.RemoteConfig
import unnamed.SubscriptionEvent
import unnamed.ScreenEvent
import unnamed.Scheduler
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle
import unnamed.LiveDataHolder

class PaymentInAppMonthlyTrialLatamViewModel(
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
    accessManager: AccessManager,
    private val analytics: Analytics,
    private val billingManager: BillingManager,
) : BaseViewModel(HeadwayContext.PAYMENT_IN_APP) {
    val ctaLiveData = LiveDataHolder<PriceState>()
    val loadingLiveData = LiveDataHolder<Boolean>()
    /**
     * Stays null until the subscription load succeeds; it is the only source selectPlan uses for
     * prices.
     */
    var selectedPricing: PricingState? = null

    init {
        val trialSku = remoteConfig.config(ProductCodeStore::class).trialNoFeatures
        val proSku = remoteConfig.config(ProductCodeStore::class).noTrialPro
        val quarterlySku = remoteConfig.config(ProductConfig::class).withTrialQuarterly
        val monthlySku = remoteConfig.config(ProductConfig::class).withTrialMonthly

        // All four SKUs are requested, but only trial and pro are picked out below. Because first
        // throws NoSuchElementException when nothing matches, both must be among the results for a
        // state to be built.
        addDisposable(
            billingManager.loadSubscriptions(trialSku, proSku, quarterlySku, monthlySku)
                .observeOn(scheduler)
                .map { subscriptions ->
                    PricingState(
                        subscriptions.first { it.sku == trialSku },
                        subscriptions.first { it.sku == proSku }
                    )
                }
                .subscribeSingle {
                    // Set monthly price initially
                    selectedPricing = it
                    // shouldTrack is false, so this automatic initial pick is not reported as a
                    // SubscriptionEvent.
                    selectPlan(true, false)
                }
        )

        // Only the first non-empty purchase list is handled; later purchase emissions are ignored.
        addDisposable(
            billingManager
                .observePurchases()
                .observeOn(scheduler)
                .filter { it.isNotEmpty() }
                .firstElement()
                .map { it.first() }
                .doOnSuccess { loadingLiveData.update(true) }
                .subscribeMaybe { loadingLiveData.update(false) }
        )

        // Only the first true access value is taken, so later access changes do not touch the
        // loading flag.
        addDisposable(
            accessManager.observeAccess()
                .observeOn(scheduler)
                .filter { it }
                .firstElement()
                .subscribeMaybe { loadingLiveData.update(false) }
        )

        addDisposable(
            billingManager.observePurchaseSuccess()
                .observeOn(scheduler)
                .subscribeObservable { loadingLiveData.update(false) }
        )
    }

    override fun onCreate() {
        analytics.track(PaywallEvent(headwayContext, false, null, 30))
        analytics.track(ScreenEvent(headwayContext, 27))
    }

    /**
     * Tracks the choice only when shouldTrack is true. It then publishes a PriceState with monthly
     * when isMonthly is true and other otherwise, but only once selectedPricing is set.
     */
    fun selectPlan(isMonthly: Boolean, shouldTrack: Boolean) {
        if (shouldTrack) {
            analytics.track(
                SubscriptionEvent(
                    2,
                    headwayContext, isMonthly
                )
            )
        }

        selectedPricing
            ?.run {
                val subscription = if (isMonthly) monthly else other
                ctaLiveData.update(PriceState(subscription, isMonthly))
            }
    }
}
