/*
 * Sets up the dialog paywall view model. At construction it reads plan ids from remote config and
 * starts six billing subscriptions, each registered through addDisposable: a filtered product
 * stream, two plan lookups, an owned-product check for the infographic item, and the
 * purchase-update and connection-state streams. Results come back through DialogViewModelAction
 * and PlanIdAction objects built with this instance. The live data holders are seeded before any
 * subscription is created. onReset sends two analytics events.
 */
package feature.onboarding_paywall.infographics_in_dialog_esp

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.Availability
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.ConfigSnapshot
import unnamed.ConsumerBridge
import unnamed.DialogOperatorFunction
import unnamed.DialogViewModelAction
import unnamed.ElementMaybe
import unnamed.EspProductLambda
import unnamed.FilterSource
import unnamed.InappIdFunction
import unnamed.LiveDataHolder
import unnamed.LocalizedText
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.PaywallOperatorFunction
import unnamed.PlanIdAction
import unnamed.PlanPairFunction
import unnamed.PlanState
import unnamed.PlanTripleFunction
import unnamed.PrimaryPlan
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.RemoteStrings
import unnamed.RxFunctions
import unnamed.RxSubscribers
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.SingleToMaybe
import unnamed.SuccessHookMaybe
import unnamed.TimerEvent

class OnboardingPaywallInfographicsInDialogEspViewModel(
    val billingManager: BillingManager,
    val journeyData: JourneyData,
    val analytics: Analytics,
    remoteConfig: RemoteConfig,
    scheduler: Scheduler
) : BaseViewModel<Any?>(HeadwayContext.PAYMENT_LANDING) {
    val statusLiveData = LiveDataHolder<Any?>()
    val primaryPlanLiveData = LiveDataHolder<PrimaryPlan>()
    /**
     * Holds the life goal as it was read from journeyData when the view model was built.
     */
    val lifeGoalLiveData = LiveDataHolder(journeyData.lifeGoal)
    val planLiveData = LiveDataHolder<PlanState>()

    init {
        // These placeholders are set before any subscription exists, so observers already have an
        // available primary plan and an empty plan state before any billing result can arrive.
        primaryPlanLiveData.update(PrimaryPlan(null, null, Availability.AVAILABLE))
        planLiveData.update(
            PlanState(null, null, null, null, null)
        )

        // Requires the concrete implementation; any other RemoteConfig fails this cast with
        // ClassCastException and construction stops.
        val config = remoteConfig as RemoteConfigImpl
        // The same snapshot type is requested four times, and each result is read for one field:
        // primary, secondary, offer and upsell plan ids.
        val dialogPlans = config.get(ConfigSnapshot::class)
        val secondaryDialogPlans = config.get(ConfigSnapshot::class)
        val offerPlans = config.get(ConfigSnapshot::class)
        val upsellPlans = config.get(ConfigSnapshot::class)
        val trialPlans = config.get(RemoteStrings::class)
        // The id must be a non-null String, otherwise the cast throws during construction.
        val infographicId = config.get(LocalizedText::class).infographic.id as String
        val billing = billingManager as BillingManagerImpl

        // Product stream: filter, take one element, map, then two success hooks into the view model
        val filteredProducts = FilterSource(
            billing.productSource(),
            DialogOperatorFunction(26, EspProductLambda.productFilter),
            0
        )
        val mappedProduct = MappedMaybe(
            ElementMaybe(filteredProducts),
            DialogOperatorFunction(27, EspProductLambda.productMapper),
            1
        )
        val emptyConsumer = RxFunctions.emptyConsumer
        val emptyAction = RxFunctions.emptyAction
        // secondHook wraps firstHook, so on success the bridge with action 3 is nested inside the
        // one with action 4, and PlanIdAction is the final subscriber.
        val firstHook = SuccessHookMaybe(
            mappedProduct,
            emptyConsumer,
            ConsumerBridge(7, DialogViewModelAction(this, 3)),
            emptyConsumer,
            emptyAction
        )
        val secondHook = SuccessHookMaybe(
            firstHook,
            emptyConsumer,
            ConsumerBridge(8, DialogViewModelAction(this, 4)),
            emptyConsumer,
            emptyAction
        )
        val dialogTrialPlan = trialPlans.dialogTrialPlan
        // The dialog trial plan id goes to the terminal subscriber here and is reused below as the
        // third id of the offer lookup.
        addDisposable(RxSubscribers.subscribeMaybe(secondHook, PlanIdAction(8, dialogTrialPlan, this)))

        val dialogPrimaryPlan = dialogPlans.dialogPrimaryPlan
        val dialogSecondaryPlan = secondaryDialogPlans.dialogSecondaryPlan
        // The pair lookup runs on the scheduler via subscribeOn, and its result is mapped by a
        // function that holds both dialog plan ids.
        val dialogPlansSingle = MappedSingle(
            billing.plansFor(dialogPrimaryPlan, dialogSecondaryPlan).subscribeOn(scheduler),
            DialogOperatorFunction(28, PlanPairFunction(10, dialogPrimaryPlan, dialogSecondaryPlan)),
            1
        )
        addDisposable(RxSubscribers.subscribeSingle(dialogPlansSingle, DialogViewModelAction(this, 5)))

        val offerPlan = offerPlans.offerPlan
        val upsellPlan = upsellPlans.upsellPlan
        // Unlike the dialog pair, the offer lookup sends three ids, adding the trial plan, and
        // maps with a function that holds all three.
        val offerPlansSingle = MappedSingle(
            billing.plansFor(offerPlan, upsellPlan, dialogTrialPlan).subscribeOn(scheduler),
            DialogOperatorFunction(29, PlanTripleFunction(offerPlan, upsellPlan, dialogTrialPlan, 2)),
            1
        )
        addDisposable(RxSubscribers.subscribeSingle(offerPlansSingle, DialogViewModelAction(this, 6)))

        // ownedProducts for the single infographic id runs on the scheduler. Its Single becomes a
        // Maybe through a function keyed by that id, and a second function on the same id then
        // maps it.
        val infographic = MappedMaybe(
            SingleToMaybe(
                billing.ownedProducts(infographicId).subscribeOn(scheduler),
                PaywallOperatorFunction(0, InappIdFunction(infographicId, 16))
            ),
            PaywallOperatorFunction(1, InappIdFunction(infographicId, 17)),
            1
        )
        addDisposable(RxSubscribers.subscribeMaybe(infographic, DialogViewModelAction(this, 0)))

        // These two streams are open-ended. observeOn moves their delivery onto the scheduler,
        // whereas the lookups above use subscribeOn to move the fetch itself.
        addDisposable(
            RxSubscribers.subscribeStream(
                billing.purchaseUpdates().observeOn(scheduler),
                DialogViewModelAction(this, 1)
            )
        )

        addDisposable(
            RxSubscribers.subscribeStream(
                billing.connectionState().observeOn(scheduler),
                DialogViewModelAction(this, 2)
            )
        )
    }

    override fun onReset() {
        // Both events are built from the current state; the screen event is tracked before the
        // timer event.
        val screenEvent = ScreenEvent(state, false, journeyData.lifeGoal, 10)
        analytics.track(screenEvent)
        analytics.track(TimerEvent(state, 25))
    }
}
