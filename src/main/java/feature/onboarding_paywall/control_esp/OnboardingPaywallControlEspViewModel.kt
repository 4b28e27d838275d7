package feature.onboarding_paywall.control_esp

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.Availability
import unnamed.BillingManager
import unnamed.BillingRepository
import unnamed.ConfigSnapshot
import unnamed.ConfigSource
import unnamed.ConsumerAdapter
import unnamed.ControlEspHandler
import unnamed.ControlEspMappers
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.NameMapper
import unnamed.PaywallEvent
import unnamed.PaywallState
import unnamed.PriceKeyMapper
import unnamed.RemoteConfig
import unnamed.ScreenEvent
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
 * Same flow as the control paywall, plus a second single-product request for the extra ESP
 * product.
 */
class OnboardingPaywallControlEspViewModel(
    remoteConfig: RemoteConfig,
    scheduler: bx7,
    accessManager: AccessManager,
    val analytics: Analytics,
    val billingManager: BillingManager,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val isLoading: LiveDataHolder<Boolean> = LiveDataHolder()
    val paywallState: LiveDataHolder<PaywallState?> = LiveDataHolder()
    val lifeGoal: LiveDataHolder<String> = LiveDataHolder(journeyData.lifeGoal)
    val priceText: LiveDataHolder<String?> = LiveDataHolder()

    init {
        // Seeded before any subscription, with both product slots null and availability AVAILABLE.
        // This gives observers a non-null state from the start.
        paywallState.update(PaywallState(null, null, Availability.AVAILABLE))
        // There are two separate one-slot arrays, so each getProducts call below receives exactly
        // one id and the two requests never share an array.
        val extraProductIds = arrayOfNulls<String>(1)
        val productIds = arrayOfNulls<String>(1)
        // These are unchecked casts. A remoteConfig that is not a ConfigSource, or a
        // billingManager that is not a BillingRepository, throws here.
        val configSource = remoteConfig as ConfigSource
        val snapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        val secondSnapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        val billingRepository = billingManager as BillingRepository

        val billingState = aa3(
            billingRepository.observeState(),
            FunctionAdapter(7, ControlEspMappers.billingStateMapper),
            0
        )
        val firstState = bo5(s93(billingState), FunctionAdapter(8, ControlEspMappers.firstStateMapper), 1)
        val firstSuccess = ConsumerAdapter(23, ControlEspHandler(this, 5))
        val emptyConsumer = is3.g
        val emptyAction = is3.f
        // firstSuccess is chained inside secondSuccess, so it is attached first. Only
        // withSecondSuccess reaches nz1.J.
        val withFirstSuccess = jo5(firstState, emptyConsumer, firstSuccess, emptyConsumer, emptyAction)
        val secondSuccess = ConsumerAdapter(24, ControlEspHandler(this, 6))
        val withSecondSuccess = jo5(withFirstSuccess, emptyConsumer, secondSuccess, emptyConsumer, emptyAction)
        addDisposable(nz1.J(withSecondSuccess, ControlEspHandler(this, 7)))

        val firstProductId = snapshot.firstProductId
        val secondProductId = secondSnapshot.secondProductId
        val productPair = billingRepository.getProductPair(firstProductId, secondProductId).c(scheduler)
        val pricedProducts = cg8(
            productPair,
            FunctionAdapter(9, PriceKeyMapper(4, firstProductId, secondProductId)),
            1
        )
        addDisposable(nz1.G(pricedProducts, ControlEspHandler(this, 8)))

        // The id is read once and reused for the request and both NameMappers, so all three see
        // the same value even if config changes later.
        val espProductId = (configSource.get(ConfigSnapshot::class) as ConfigSnapshot).espProductId
        productIds[0] = espProductId
        val products = billingRepository.getProducts(*productIds).c(scheduler)
        val matchedProduct = vn5(products, FunctionAdapter(10, NameMapper(espProductId, 24)))
        val mappedProduct = bo5(matchedProduct, FunctionAdapter(11, NameMapper(espProductId, 25)), 1)
        addDisposable(nz1.J(mappedProduct, ControlEspHandler(this, 0)))

        // Mirrors the espProductId chain with a different config id, its own NameMapper tags and
        // handler 1 instead of 0.
        val espExtraProductId = (configSource.get(ConfigSnapshot::class) as ConfigSnapshot).espExtraProductId
        extraProductIds[0] = espExtraProductId
        val extraProducts = billingRepository.getProducts(*extraProductIds).c(scheduler)
        val matchedExtraProduct = vn5(extraProducts, FunctionAdapter(12, NameMapper(espExtraProductId, 22)))
        val mappedExtraProduct = bo5(matchedExtraProduct, FunctionAdapter(13, NameMapper(espExtraProductId, 23)), 1)
        addDisposable(nz1.J(mappedExtraProduct, ControlEspHandler(this, 1)))

        val access = aa3(
            accessManager.observeAccess(),
            FunctionAdapter(14, ControlEspMappers.accessMapper),
            0
        ).observeOn(scheduler)
        addDisposable(nz1.I(access, ControlEspHandler(this, 2)))

        val purchases = billingRepository.purchaseEvents().observeOn(scheduler)
        addDisposable(nz1.H(purchases, ControlEspHandler(this, 3)))

        val restores = billingRepository.restoreEvents().observeOn(scheduler)
        addDisposable(nz1.H(restores, ControlEspHandler(this, 4)))
    }

    /**
     * Same order as the control variant, PaywallEvent then ScreenEvent. Here the event gets true
     * and 6.
     */
    public override fun onReset() {
        analytics.track(
            PaywallEvent(
                state,
                true,
                journeyData.lifeGoal,
                6
            )
        )
        analytics.track(
            ScreenEvent(
                state,
                25
            )
        )
    }
}
