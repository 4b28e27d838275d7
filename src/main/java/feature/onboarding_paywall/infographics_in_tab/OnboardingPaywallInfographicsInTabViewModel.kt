/*
 * Sets up the tab paywall view model. At construction it reads plan ids from remote config and
 * starts six billing subscriptions, each registered through addDisposable: a filtered product
 * stream, two plan-pair lookups, an owned-product check for the infographic item, and the
 * purchase-update and connection-state streams. Results come back through TabViewModelAction and
 * PlanIdAction objects built with this instance. Across calls, selectPlans collects an annual
 * trial subscription, an annual subscription with infographics and the infographic in-app. It
 * publishes the three together on combinedPlansLiveData only once every one is present.
 */
package feature.onboarding_paywall.infographics_in_tab

import project.analytics.events.HeadwayContext
import project.billing.entities.Inapp
import project.billing.entities.Subscription
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.ConfigSnapshot
import unnamed.ConsumerBridge
import unnamed.ElementMaybe
import unnamed.FilterSource
import unnamed.InappIdFunction
import unnamed.LiveDataHolder
import unnamed.LocalizedText
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.PaywallOperatorFunction
import unnamed.PlanIdAction
import unnamed.PlanPairFunction
import unnamed.PublishedPlans
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.RemoteStrings
import unnamed.RxFunctions
import unnamed.RxSubscribers
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.SelectedPlans
import unnamed.SingleToMaybe
import unnamed.SuccessHookMaybe
import unnamed.TabProductLambda
import unnamed.TabViewModelAction
import unnamed.TimerEvent

class OnboardingPaywallInfographicsInTabViewModel(
    val billingManager: BillingManager,
    val journeyData: JourneyData,
    val analytics: Analytics,
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
) : BaseViewModel<Any?>(HeadwayContext.PAYMENT_LANDING) {
    val statusLiveData = LiveDataHolder<Any?>()
    val combinedPlansLiveData = LiveDataHolder<Any?>()
    /**
     * Unlike the dialog variant, no holder here receives a value in the constructor.
     */
    val lifeGoalLiveData = LiveDataHolder<Any?>()

    init {
        // Requires the concrete implementation; any other RemoteConfig fails this cast with
        // ClassCastException.
        val config = remoteConfig as RemoteConfigImpl
        val tabPlans = config.get(ConfigSnapshot::class)
        val trialPlans = config.get(RemoteStrings::class)
        // The id must be a non-null String, or this cast throws during construction.
        val infographicId = config.get(LocalizedText::class).infographic.id as String
        val offerPlans = config.get(ConfigSnapshot::class)
        val upsellPlans = config.get(ConfigSnapshot::class)
        val billing = billingManager as BillingManagerImpl

        // Product stream: filter, take one element, map, then two success hooks into the view model
        val filteredProducts = FilterSource(
            billing.productSource(),
            PaywallOperatorFunction(2, TabProductLambda.productFilter),
            0
        )
        val mappedProduct = MappedMaybe(
            ElementMaybe(filteredProducts),
            PaywallOperatorFunction(3, TabProductLambda.productMapper),
            1
        )
        val emptyConsumer = RxFunctions.emptyConsumer
        val emptyAction = RxFunctions.emptyAction
        // secondHook wraps firstHook, so the bridge with action 3 is nested inside the one with
        // action 4 ahead of the PlanIdAction subscriber.
        val firstHook = SuccessHookMaybe(
            mappedProduct,
            emptyConsumer,
            ConsumerBridge(9, TabViewModelAction(this, 3)),
            emptyConsumer,
            emptyAction
        )
        val secondHook = SuccessHookMaybe(
            firstHook,
            emptyConsumer,
            ConsumerBridge(10, TabViewModelAction(this, 4)),
            emptyConsumer,
            emptyAction
        )
        // The tab trial plan id is used twice: as the id given to PlanIdAction and as the second
        // id of the tab plan pair.
        val tabTrialPlan = trialPlans.tabTrialPlan
        addDisposable(RxSubscribers.subscribeMaybe(secondHook, PlanIdAction(9, tabTrialPlan, this)))

        val tabPrimaryPlan = tabPlans.tabPrimaryPlan
        // The tab lookup pairs the primary plan with the trial plan, and its mapper holds both
        // ids.
        val tabPlansSingle = MappedSingle(
            billing.plansFor(tabPrimaryPlan, tabTrialPlan).subscribeOn(scheduler),
            PaywallOperatorFunction(4, PlanPairFunction(11, tabPrimaryPlan, tabTrialPlan)),
            1
        )
        addDisposable(RxSubscribers.subscribeSingle(tabPlansSingle, TabViewModelAction(this, 5)))

        val offerPlan = offerPlans.offerPlan
        val upsellPlan = upsellPlans.upsellPlan
        // The offer lookup here sends only the offer and upsell ids. The dialog variant also adds
        // a trial id.
        val offerPlansSingle = MappedSingle(
            billing.plansFor(offerPlan, upsellPlan).subscribeOn(scheduler),
            PaywallOperatorFunction(5, PlanPairFunction(12, offerPlan, upsellPlan)),
            1
        )
        addDisposable(RxSubscribers.subscribeSingle(offerPlansSingle, TabViewModelAction(this, 6)))

        // Checks ownership of the one infographic id on the scheduler. The Single becomes a Maybe
        // through a function keyed by that id, then a second function on the same id maps it.
        val infographic = MappedMaybe(
            SingleToMaybe(
                billing.ownedProducts(infographicId).subscribeOn(scheduler),
                PaywallOperatorFunction(6, InappIdFunction(infographicId, 18))
            ),
            PaywallOperatorFunction(7, InappIdFunction(infographicId, 19)),
            1
        )
        addDisposable(RxSubscribers.subscribeMaybe(infographic, TabViewModelAction(this, 0)))

        // observeOn shifts delivery of these open-ended streams onto the scheduler, while the
        // lookups above shift the fetch with subscribeOn.
        addDisposable(
            RxSubscribers.subscribeStream(
                billing.purchaseUpdates().observeOn(scheduler),
                TabViewModelAction(this, 1)
            )
        )

        addDisposable(
            RxSubscribers.subscribeStream(
                billing.connectionState().observeOn(scheduler),
                TabViewModelAction(this, 2)
            )
        )
    }

    override fun onReset() {
        // Builds both events from the current state and tracks the screen event before the timer
        // event.
        val screenEvent = ScreenEvent(state, false, journeyData.lifeGoal, 10)
        analytics.track(screenEvent)
        analytics.track(TimerEvent(state, 25))
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this field is set
     * only after the init block above has finished; selectPlans relies on construction being
     * complete.
     */
    val selectedPlans: SelectedPlans = SelectedPlans(null, null, null)

    // Stores any non-null selection and publishes once all three parts are known
    fun selectPlans(
        annualWithTrial: Subscription? = null,
        annualWithInfographics: Subscription? = null,
        infographic: Inapp? = null,
    ) {
        // Stored values persist across calls and a null argument never clears one. For example,
        // selectPlans(annualWithTrial = t) publishes nothing, then
        // selectPlans(annualWithInfographics = a, infographic = i) publishes t, a and i. Passing a
        // value again replaces the stored one.
        val plans = selectedPlans
        if (annualWithTrial != null) {
            plans.annualWithTrial = annualWithTrial
        }
        if (annualWithInfographics != null) {
            plans.annualWithInfographics = annualWithInfographics
        }
        if (infographic != null) {
            plans.infographic = infographic
        }
        // The trial value is copied to a local so it smart-casts to non-null. The other two are
        // mutable properties of another object, which Kotlin cannot smart-cast, hence the !! after
        // the null check.
        val selectedTrial = plans.annualWithTrial
        if (selectedTrial == null || plans.annualWithInfographics == null || plans.infographic == null) {
            return
        }
        // Once all three are set, every later call publishes a new PublishedPlans, even when its
        // arguments are all null.
        BaseViewModel.assignValue(
            combinedPlansLiveData, PublishedPlans(
                annualWithTrial = selectedTrial,
                annualWithInfographics = plans.annualWithInfographics!!,
                infographic = plans.infographic!!
            )
        )
    }
}
