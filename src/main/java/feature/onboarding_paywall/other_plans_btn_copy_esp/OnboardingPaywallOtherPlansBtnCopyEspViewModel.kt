/*
 * Drives an onboarding paywall showing a monthly and a yearly plan, a default promo plan, and the
 * user's life goals. An empty PricingViewState is published at once and replaced when both plans
 * load. The promo monthly and promo yearly SKUs load separately. Each one that is found writes
 * defaultPlanLiveData, so the later result wins. The loading flag is set on the first non-empty
 * purchase list. It is cleared on every granted access, purchase success or purchase cancel.
 */
package feature.onboarding_paywall.other_plans_btn_copy_esp

import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics as AnalyticsTracker
import unnamed.Availability as AvailabilityStatus
import unnamed.BillingManager
import unnamed.PaywallEvent
import unnamed.PricingViewState
import unnamed.ProductConfig
import unnamed.RemoteConfig
import unnamed.ScreenEvent
import unnamed.Scheduler
import unnamed.subscribeFlowable
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle
import unnamed.LiveDataHolder

class OnboardingPaywallOtherPlansBtnCopyEspViewModel(
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
    accessManager: AccessManager,
    private val analytics: AnalyticsTracker,
    private val billingManager: BillingManager,
    private val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {
    val loadingLiveData = LiveDataHolder<Boolean>()
    val plansLiveData = LiveDataHolder<PricingViewState>()
    val lifeGoalLiveData = LiveDataHolder(journeyData.lifeGoal)
    val defaultPlanLiveData = LiveDataHolder<Subscription>()

    init {
        // Both plans are null here, so observers get a state before billing answers.
        plansLiveData.update(PricingViewState(null, null, AvailabilityStatus.AVAILABLE))

        val monthlySku = remoteConfig.config(ProductConfig::class).withTrialMonthly
        val yearlySku = remoteConfig.config(ProductConfig::class).discount50Yearly

        addDisposable(
            billingManager
                .observePurchases()
                .filter { it.isNotEmpty() }
                .firstElement()
                .map { it.first() }
                .doOnSuccess { loadingLiveData.update(true) }
                .doOnSuccess { plansLiveData.update(PricingViewState(null, null, AvailabilityStatus.AVAILABLE)) }
                .subscribeMaybe { loadingLiveData.update(false) }
        )

        // first throws NoSuchElementException if either SKU is missing, so the placeholder stays
        // until both plans load.
        addDisposable(
            billingManager
                .loadSubscriptions(monthlySku, yearlySku)
                .observeOn(scheduler)
                .map { subscriptions ->
                    PricingViewState(
                        subscriptions.first { it.sku == monthlySku },
                        subscriptions.first { it.sku == yearlySku },
                        AvailabilityStatus.AVAILABLE
                    )
                }
                .subscribeSingle { plansLiveData.update(it) }
        )

        val promoMonthlySku = remoteConfig.config(ProductConfig::class).promoMonthly
        // filter turns the loaded list into a Maybe. If the promo SKU is absent, nothing is
        // published, instead of first throwing as in the plans load.
        addDisposable(
            billingManager
                .loadSubscriptions(promoMonthlySku)
                .observeOn(scheduler)
                .filter { it.any { plan -> plan.sku == promoMonthlySku } }
                .map { it.first { plan -> plan.sku == promoMonthlySku } }
                .subscribeMaybe { defaultPlanLiveData.update(it) }
        )

        val promoYearlySku = remoteConfig.config(ProductConfig::class).promoYearly
        // Runs independently of the monthly promo load. If both SKUs are found,
        // defaultPlanLiveData ends with whichever result arrives last.
        addDisposable(
            billingManager
                .loadSubscriptions(promoYearlySku)
                .observeOn(scheduler)
                .filter { it.any { plan -> plan.sku == promoYearlySku } }
                .map { it.first { plan -> plan.sku == promoYearlySku } }
                .subscribeMaybe { defaultPlanLiveData.update(it) }
        )

        // Unlike the firstElement chains, every true access emission clears loading. The filter
        // runs before observeOn, so false values never reach the scheduler.
        addDisposable(
            accessManager.observeAccess()
                .filter { it }
                .observeOn(scheduler)
                .subscribeFlowable { loadingLiveData.update(false) }
        )

        addDisposable(
            billingManager.observePurchaseSuccess()
                .observeOn(scheduler)
                .subscribeObservable { loadingLiveData.update(false) }
        )
        // Cancelling a purchase also clears loading, just as success does.
        addDisposable(
            billingManager.observePurchaseCancel()
                .observeOn(scheduler)
                .subscribeObservable { loadingLiveData.update(false) }
        )
    }

    override fun onCreate() {
        // Life goals are joined with ", ", so goals A and B give "A, B".
        analytics.track(
            PaywallEvent(
                headwayContext, true,
                journeyData.lifeGoal.joinToString { it.name }, 6
            )
        )
        analytics.track(ScreenEvent(headwayContext, 28))
    }
}
