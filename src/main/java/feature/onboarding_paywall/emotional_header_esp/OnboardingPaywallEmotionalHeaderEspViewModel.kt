/*
 * Builds the state for an onboarding paywall screen with an emotional header: the init block
 * starts several independent reactive chains from the billing manager, remote config and access
 * manager. Each chain ends in an EmotionalHeaderEspHandler bound to this view model, and its
 * subscription is registered through addDisposable. The chains are a catalog lookup, a two-product
 * pair lookup, single trial and upgrade lookups, and observers of access, active state and
 * purchases. Nothing in the code orders them beyond the order in which they are set up. The four
 * LiveDataHolder fields are the public state for the screen, and onReset only sends analytics.
 */
package feature.onboarding_paywall.emotional_header_esp

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.AvailabilityStatus
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.ConfigSnapshot
import unnamed.ConsumerAdapter
import unnamed.EmotionalHeaderEspHandler
import unnamed.EmotionalHeaderEspMappers
import unnamed.EmotionalHeaderEspUiState
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.PaymentExitEvent
import unnamed.PaywallEvent
import unnamed.ProductIdMapper
import unnamed.ProductIdSelector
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
 * analytics and journeyData are kept as properties because onReset reads them after construction;
 * the other parameters are used only inside init.
 */
class OnboardingPaywallEmotionalHeaderEspViewModel(
    remoteConfig: RemoteConfig,
    scheduler: bx7,
    accessManager: AccessManager,
    val analytics: Analytics,
    val billingManager: BillingManager,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val resultState = LiveDataHolder()
    val paywallState = LiveDataHolder()
    /**
     * Seeded once, at construction, with the life goal then held by journeyData.
     */
    val lifeGoalState = LiveDataHolder(journeyData.lifeGoal)
    val errorState = LiveDataHolder()

    init {
        // Published before any chain is built, so the paywall state starts with both slots null
        // and status AVAILABLE.
        paywallState.update(EmotionalHeaderEspUiState(null, null, AvailabilityStatus.AVAILABLE))
        // Both casts require the concrete RemoteConfigImpl and BillingManagerImpl; any other
        // implementation makes construction fail with ClassCastException.
        val configStore = remoteConfig as RemoteConfigImpl
        // The same ConfigSnapshot key is read four times and each result supplies one id: config
        // the trial id, midnightConfig the upgrade id, crisisConfig the primary id and idSubFamily
        // the secondary id.
        val config = configStore.get(ConfigSnapshot::class) as ConfigSnapshot
        val midnightConfig = configStore.get(ConfigSnapshot::class) as ConfigSnapshot
        val crisisConfig = configStore.get(ConfigSnapshot::class) as ConfigSnapshot
        val idSubFamily = configStore.get(ConfigSnapshot::class) as ConfigSnapshot
        val billing = billingManager as BillingManagerImpl

        // Catalog chain: the fetched catalog passes through CATALOG_MAPPER and then
        // PRODUCT_MAPPER, goes through two stages given handlers built with 5 and 6, and ends at
        // the handler built with 7.
        val mappedCatalog = aa3(billing.fetchCatalog(), FunctionAdapter(20, EmotionalHeaderEspMappers.CATALOG_MAPPER), 0)
        val firstCatalog = s93(mappedCatalog)
        val productMaybe = bo5(firstCatalog, FunctionAdapter(21, EmotionalHeaderEspMappers.PRODUCT_MAPPER), 1)
        val withState = jo5(productMaybe, is3.g, ConsumerAdapter(27, EmotionalHeaderEspHandler(this, 5)), is3.g, is3.f)
        val withResult = jo5(withState, is3.g, ConsumerAdapter(28, EmotionalHeaderEspHandler(this, 6)), is3.g, is3.f)
        addDisposable(nz1.J(withResult, EmotionalHeaderEspHandler(this, 7)))

        val primaryProductId = crisisConfig.primaryProductId
        val secondaryProductId = idSubFamily.secondaryProductId
        // Both ids go out in one fetchProducts call, and ProductPairMapper receives the same two
        // ids in the same order, so it can tell which result belongs to which slot.
        val pairSingle = billing.fetchProducts(primaryProductId, secondaryProductId).c(scheduler)
        val pairMapped = cg8(pairSingle, FunctionAdapter(22, ProductPairMapper(6, primaryProductId, secondaryProductId)), 1)
        addDisposable(nz1.G(pairMapped, EmotionalHeaderEspHandler(this, 8)))

        val trialProductId = config.trialProductId
        // The trial and upgrade lookups share one shape: fetch one id, pass the result through two
        // mappers that are each given that id, and finish in a handler built with 0 for trial or 1
        // for upgrade.
        val trialSingle = billing.fetchProducts(trialProductId).c(scheduler)
        val trialFiltered = vn5(trialSingle, FunctionAdapter(23, ProductIdMapper(trialProductId, 0)))
        val trialMaybe = bo5(trialFiltered, FunctionAdapter(24, ProductIdMapper(trialProductId, 1)), 1)
        addDisposable(nz1.J(trialMaybe, EmotionalHeaderEspHandler(this, 0)))

        val upgradeProductId = midnightConfig.upgradeProductId
        val upgradeSingle = billing.fetchProducts(upgradeProductId).c(scheduler)
        val upgradeFiltered = vn5(upgradeSingle, FunctionAdapter(25, ProductIdSelector(upgradeProductId, 28)))
        val upgradeMaybe = bo5(upgradeFiltered, FunctionAdapter(26, ProductIdSelector(upgradeProductId, 29)), 1)
        addDisposable(nz1.J(upgradeMaybe, EmotionalHeaderEspHandler(this, 1)))

        // Access changes pass through ACCESS_MAPPER before reaching handler 2, while the
        // active-state and purchase streams below feed handlers 3 and 4 directly.
        val accessObserved = aa3(accessManager.observeAccess(), FunctionAdapter(27, EmotionalHeaderEspMappers.ACCESS_MAPPER), 0).q(scheduler)
        addDisposable(nz1.I(accessObserved, EmotionalHeaderEspHandler(this, 2)))

        val activeObserved = billing.observeActive().e(scheduler)
        addDisposable(nz1.H(activeObserved, EmotionalHeaderEspHandler(this, 3)))

        val purchasesObserved = billing.observePurchases().e(scheduler)
        addDisposable(nz1.H(purchasesObserved, EmotionalHeaderEspHandler(this, 4)))
    }

    /**
     * Sends PaywallEvent, carrying the stored life goal, before PaymentExitEvent; both events are
     * tagged with this view model's headwayContext.
     */
    override fun onReset() {
        analytics.track(PaywallEvent(headwayContext, true, journeyData.lifeGoal, 6))
        analytics.track(PaymentExitEvent(headwayContext, 25))
    }
}
