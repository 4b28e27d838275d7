/*
 * Builds the state for the onboarding paywall that focuses on the user's goals: the init block
 * starts independent reactive chains from the billing manager and remote config. Each chain ends
 * in a FocusUserGoalsHandler bound to this view model and is registered through addDisposable. The
 * chains are a catalog lookup, a two-product pair lookup, a single promo lookup, and observers of
 * active state and purchases. No initial paywall state is published here, so paywallState starts
 * empty. onReset only sends analytics.
 */
package feature.onboarding_paywall.focus_user_goals

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.ConfigSnapshot
import unnamed.ConsumerAdapter
import unnamed.ConsumerBridge
import unnamed.FocusUserGoalsHandler
import unnamed.FocusUserGoalsMappers
import unnamed.FunctionAdapter
import unnamed.FunctionBridge
import unnamed.LiveDataHolder
import unnamed.PaymentExitEvent
import unnamed.PaywallEvent
import unnamed.ProductIdMapper
import unnamed.ProductPairMapper
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.aa3
import unnamed.bo5
import unnamed.bx7
import unnamed.cg8
import unnamed.is3
import unnamed.jo5
import unnamed.nz1
import unnamed.s93
import unnamed.vn5

/**
 * analytics and journeyData stay as properties because onReset reads them after construction.
 */
class OnboardingPaywallFocusUserGoalsViewModel(
    val billingManager: BillingManager,
    val journeyData: JourneyData,
    val analytics: Analytics,
    remoteConfig: RemoteConfig,
    scheduler: bx7
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val resultState = LiveDataHolder()
    val paywallState = LiveDataHolder()
    /**
     * Holds the life goal read once from journeyData at construction.
     */
    val lifeGoalState = LiveDataHolder(journeyData.lifeGoal)
    val errorState = LiveDataHolder()

    init {
        // Both casts require the concrete RemoteConfigImpl and BillingManagerImpl; any other
        // implementation fails construction with ClassCastException.
        val configStore = remoteConfig as RemoteConfigImpl
        // The same ConfigSnapshot key is read three times: trialConfig supplies the promo id,
        // topGoalConfig the primary id and challengeConfig the secondary id.
        val trialConfig = configStore.get(ConfigSnapshot::class) as ConfigSnapshot
        val topGoalConfig = configStore.get(ConfigSnapshot::class) as ConfigSnapshot
        val challengeConfig = configStore.get(ConfigSnapshot::class) as ConfigSnapshot
        val billing = billingManager as BillingManagerImpl

        // Catalog chain: the catalog passes through CATALOG_MAPPER and then PRODUCT_MAPPER, goes
        // through stages given handlers built with 3 and 4, and ends at handler 5.
        val mappedCatalog = aa3(billing.fetchCatalog(), FunctionAdapter(28, FocusUserGoalsMappers.CATALOG_MAPPER), 0)
        val firstCatalog = s93(mappedCatalog)
        val productMaybe = bo5(firstCatalog, FunctionAdapter(29, FocusUserGoalsMappers.PRODUCT_MAPPER), 1)
        val withState = jo5(productMaybe, is3.g, ConsumerAdapter(29, FocusUserGoalsHandler(this, 3)), is3.g, is3.f)
        val withResult = jo5(withState, is3.g, ConsumerBridge(0, FocusUserGoalsHandler(this, 4)), is3.g, is3.f)
        addDisposable(nz1.J(withResult, FocusUserGoalsHandler(this, 5)))

        val primaryProductId = topGoalConfig.primaryProductId
        val secondaryProductId = challengeConfig.secondaryProductId
        // Both ids are requested together, and ProductPairMapper receives them in the same order,
        // so it can match each result to its slot before handler 6.
        val pairSingle = billing.fetchProducts(primaryProductId, secondaryProductId).c(scheduler)
        val pairMapped = cg8(pairSingle, FunctionBridge(0, ProductPairMapper(7, primaryProductId, secondaryProductId)), 1)
        addDisposable(nz1.G(pairMapped, FocusUserGoalsHandler(this, 6)))

        val promoProductId = trialConfig.promoProductId
        // The promo id is fetched alone, each of the two following mappers is given that id, and
        // the result ends at handler 0.
        val promoSingle = billing.fetchProducts(promoProductId).c(scheduler)
        val promoFiltered = vn5(promoSingle, FunctionBridge(1, ProductIdMapper(promoProductId, 2)))
        val promoMaybe = bo5(promoFiltered, FunctionBridge(2, ProductIdMapper(promoProductId, 3)), 1)
        addDisposable(nz1.J(promoMaybe, FocusUserGoalsHandler(this, 0)))

        // The active-state and purchase streams feed handlers 1 and 2 without any mapping step.
        val activeObserved = billing.observeActive().e(scheduler)
        addDisposable(nz1.H(activeObserved, FocusUserGoalsHandler(this, 1)))

        val purchasesObserved = billing.observePurchases().e(scheduler)
        addDisposable(nz1.H(purchasesObserved, FocusUserGoalsHandler(this, 2)))
    }

    /**
     * Sends PaywallEvent, carrying the stored life goal, before PaymentExitEvent, both under this
     * view model's headwayContext.
     */
    override fun onReset() {
        analytics.track(PaywallEvent(headwayContext, false, journeyData.lifeGoal, 10))
        analytics.track(PaymentExitEvent(headwayContext, 25))
    }
}
