/*
 * Backs a paywall screen by requesting four products whose ids come from PaywallConfig, and by
 * following billing streams for purchases, purchase progress and trial availability. Each result
 * is posted to a LiveState the view observes. The first entry of the first non-empty purchase list
 * is kept in subscription and planState and turns loading off. The in-progress stream also writes
 * loading. When the paywall is shown, a paywall view and a screen view are tracked with the
 * journey's life goal.
 */
package feature.onboarding_paywall.toggle_with_trial.reviews

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.ActiveSubscription
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.LiveState
import unnamed.PaywallConfig
import unnamed.PaywallViewEvent
import unnamed.RemoteConfig
import unnamed.RxScheduler
import unnamed.ScreenViewEvent
import unnamed.subscribeMaybe
import unnamed.subscribeSingle
import unnamed.subscribeStream

class OnboardingPaywallToggleWithTrialReviewsViewModel(
    remoteConfig: RemoteConfig,
    scheduler: RxScheduler,
    val analytics: Analytics,
    val billingManager: BillingManager,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    /**
     * lateinit: valid only after the first non-empty purchase list has been handled.
     */
    lateinit var subscription: ActiveSubscription

    val productState = LiveState<List<*>>()

    val planState = LiveState<ActiveSubscription>()

    val lifeGoalState = LiveState(journeyData.lifeGoal)

    val loadingState = LiveState<Boolean>()

    val trialState = LiveState<Boolean>()

    init {
        val annualMonthly = remoteConfig[PaywallConfig::class].ANNUAL_MONTHLY_PRODUCT_ID
        val annualYearly = remoteConfig[PaywallConfig::class].ANNUAL_YEARLY_PRODUCT_ID
        val lifetime = remoteConfig[PaywallConfig::class].LIFETIME_PRODUCT_ID
        val lifetimeSale = remoteConfig[PaywallConfig::class].LIFETIME_SALE_PRODUCT_ID

        billingManager.products(annualMonthly, annualYearly, lifetime, lifetimeSale)
            .observeOn(scheduler)
            .map { list ->
                // Keep the products in the order of the configured ids
                val order = listOf(annualMonthly, annualYearly, lifetime, lifetimeSale)
                // indexOf gives each product its rank in the configured order, e.g. ids
                // [lifetimeSale, annualYearly] rank 3 and 1, giving [annualYearly, lifetimeSale];
                // ids outside the list rank -1 and lead.
                list.sortedBy { order.indexOf(it.id) }
            }
            .subscribeSingle { productState.postValue(it) }
            .launchIn()

        // Billing: Subscription state
        billingManager.purchases()
            .filter { it.isNotEmpty() }
            .firstElement()
            .map { it.first() }
            .doOnSuccess { subscription = it }
            .doOnSuccess { planState.postValue(it) }
            .subscribeMaybe { loadingState.postValue(false) }
            .launchIn()

        // Emits on the given scheduler and can turn loading back on after the purchase chain
        // cleared it.
        billingManager.purchaseInProgress()
            .observeOn(scheduler)
            .subscribeStream { loadingState.postValue(it) }
            .launchIn()

        // Billing: Trial state
        billingManager.trialAvailable()
            .observeOn(scheduler)
            .subscribeStream { trialState.postValue(it) }
            .launchIn()
    }

    /**
     * Two events, in this order: paywall view, then screen view.
     */
    override fun onPaywallShown() {
        analytics.track(
            PaywallViewEvent(analyticsContext, false, journeyData.lifeGoal, 10)
        )
        analytics.track(
            ScreenViewEvent(analyticsContext, 29)
        )
    }
}
