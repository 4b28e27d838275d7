/*
 * Drives an onboarding paywall that offers a trial and a pro subscription and shows the user's
 * life goals from JourneyData. The two SKUs are loaded and paired; the monthly plan is then
 * selected without tracking. selectPlan publishes a PriceState from selectedPricing. On the first
 * non-empty purchase list, selectedPricing is cleared, so later selectPlan calls only track
 * analytics. Purchase success clears the loading flag.
 */
package feature.onboarding_paywall.monthly_trial_latam

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics as AnalyticsTracker
import unnamed.BillingManager
import unnamed.PaywallEvent
import unnamed.PriceState
import unnamed.ProductCodeStore
import unnamed.RemoteConfig
import unnamed.MonthlyPricing as SelectedPricing
import unnamed.SubscriptionEvent
import unnamed.ScreenEvent
import unnamed.Scheduler
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle
import unnamed.LiveDataHolder

class OnboardingPaywallMonthlyTrialLatamViewModel(
    private val billingManager: BillingManager,
    private val journeyData: JourneyData,
    private val analytics: AnalyticsTracker,
    private val remoteConfig: RemoteConfig,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {
    val loadingLiveData = LiveDataHolder<Boolean>()
    val ctaLiveData = LiveDataHolder<PriceState>()
    val lifeGoalLiveData = LiveDataHolder(journeyData.lifeGoal)
    /**
     * Null before the load succeeds and again after the first purchase; selectPlan publishes
     * nothing while it is null.
     */
    var selectedPricing: SelectedPricing? = null

    init {
        val trialSku = remoteConfig.config(ProductCodeStore::class).trialNoFeatures
        val proSku = remoteConfig.config(ProductCodeStore::class).noTrialPro

        // first throws NoSuchElementException if either SKU is missing from the result, so both
        // must load for a state to be published.
        addDisposable(
            billingManager.loadSubscriptions(trialSku, proSku)
                .observeOn(scheduler)
                .map { subscriptions ->
                    SelectedPricing(
                        subscriptions.first { it.sku == trialSku },
                        subscriptions.first { it.sku == proSku }
                    )
                }
                .subscribeSingle {
                    // Set monthly price initially
                    selectedPricing = it
                    selectPlan(true, false)
                }
        )

        // This chain has no observeOn, so its loading updates and the reset of selectedPricing run
        // on the thread that observePurchases emits on.
        addDisposable(
            billingManager
                .observePurchases()
                .filter { it.isNotEmpty() }
                .firstElement()
                .map { it.first() }
                .doOnSuccess { loadingLiveData.update(true) }
                .doOnSuccess { selectedPricing = null }
                .subscribeMaybe { loadingLiveData.update(false) }
        )

        addDisposable(
            billingManager.observePurchaseSuccess()
                .observeOn(scheduler)
                .subscribeObservable { loadingLiveData.update(false) }
        )
    }

    override fun onCreate() {
        // Life goals are joined with the default ", " separator, so goals named A and B give "A,
        // B".
        analytics.track(PaywallEvent(headwayContext, false, journeyData.lifeGoal.joinToString { it.name }, 14))
        analytics.track(ScreenEvent(headwayContext, 28))
    }

    /**
     * Tracks only when shouldTrack is true. It then publishes monthly for isMonthly true and other
     * otherwise, if pricing is still set.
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
