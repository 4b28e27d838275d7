package feature.onboarding_paywall.control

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
import unnamed.ControlHandler
import unnamed.ControlMappers
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.PaywallEvent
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
 * All streams are built and subscribed once, in init, and each subscription goes to addDisposable.
 */
class OnboardingPaywallControlViewModel(
    val remoteConfig: RemoteConfig,
    scheduler: bx7,
    accessManager: AccessManager,
    val analytics: Analytics,
    val billingManager: BillingManager,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val isLoading: LiveDataHolder<Boolean> = LiveDataHolder()
    val purchaseResult: LiveDataHolder<Any?> = LiveDataHolder()
    val availability: LiveDataHolder<Availability> = LiveDataHolder()
    val lifeGoal: LiveDataHolder<String> = LiveDataHolder(journeyData.lifeGoal)
    val priceText: LiveDataHolder<String?> = LiveDataHolder()

    init {
        // Set before any stream is subscribed, so availability already holds a value when the
        // screen first observes it.
        availability.update(Availability.AVAILABLE)
        val productIds = arrayOfNulls<String>(1)
        // These are unchecked casts. A remoteConfig that is not a ConfigSource, or a
        // billingManager that is not a BillingRepository, throws here.
        val configSource = remoteConfig as ConfigSource
        val snapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        val secondSnapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        val billingRepository = billingManager as BillingRepository

        val billingState = aa3(
            billingRepository.observeState(),
            FunctionAdapter(1, ControlMappers.billingStateMapper),
            0
        )
        val firstState = bo5(s93(billingState), FunctionAdapter(2, ControlMappers.firstStateMapper), 1)
        val firstSuccess = ConsumerAdapter(21, ControlHandler(this, 4))
        val emptyConsumer = is3.g
        val emptyAction = is3.f
        // withSecondSuccess wraps withFirstSuccess, so firstSuccess is chained before
        // secondSuccess. Only the outer chain reaches nz1.J.
        val withFirstSuccess = jo5(firstState, emptyConsumer, firstSuccess, emptyConsumer, emptyAction)
        val secondSuccess = ConsumerAdapter(22, ControlHandler(this, 5))
        val withSecondSuccess = jo5(withFirstSuccess, emptyConsumer, secondSuccess, emptyConsumer, emptyAction)
        addDisposable(nz1.J(withSecondSuccess, ControlHandler(this, 6)))

        val firstProductId = snapshot.firstProductId
        val secondProductId = secondSnapshot.secondProductId
        // The pair ids are read from config once. A later config change does not alter this
        // request or the ids given to PriceKeyMapper.
        val productPair = billingRepository.getProductPair(firstProductId, secondProductId).c(scheduler)
        val pricedProducts = cg8(
            productPair,
            FunctionAdapter(3, PriceKeyMapper(3, firstProductId, secondProductId)),
            1
        )
        addDisposable(nz1.G(pricedProducts, ControlHandler(this, 7)))

        // productIds has exactly one slot, so the spread passes getProducts a single id: the
        // default product read at this point.
        productIds[0] = (configSource.get(ConfigSnapshot::class) as ConfigSnapshot).defaultProductId
        val products = billingRepository.getProducts(*productIds).c(scheduler)
        val matchedProduct = vn5(products, FunctionAdapter(4, ControlHandler(this, 8)))
        val mappedProduct = bo5(matchedProduct, FunctionAdapter(5, ControlHandler(this, 9)), 1)
        addDisposable(nz1.J(mappedProduct, ControlHandler(this, 0)))

        val access = aa3(
            accessManager.observeAccess(),
            FunctionAdapter(6, ControlMappers.accessMapper),
            0
        ).observeOn(scheduler)
        addDisposable(nz1.I(access, ControlHandler(this, 1)))

        val purchases = billingRepository.purchaseEvents().observeOn(scheduler)
        addDisposable(nz1.H(purchases, ControlHandler(this, 2)))

        val restores = billingRepository.restoreEvents().observeOn(scheduler)
        addDisposable(nz1.H(restores, ControlHandler(this, 3)))
    }

    /**
     * PaywallEvent is tracked before ScreenEvent. The false and 10 here differ from the ESP
     * variant, which passes true and 6.
     */
    public override fun onReset() {
        analytics.track(
            PaywallEvent(
                state,
                false,
                journeyData.lifeGoal,
                10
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
