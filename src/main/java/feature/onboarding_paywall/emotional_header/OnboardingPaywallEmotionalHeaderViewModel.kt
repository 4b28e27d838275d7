package feature.onboarding_paywall.emotional_header

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingRepository
import unnamed.ConfigSnapshot
import unnamed.ConfigSource
import unnamed.ConsumerAdapter
import unnamed.EmotionalHeaderHandler
import unnamed.EmotionalHeaderMappers
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.NameMapper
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
 * Unlike the control variants, this one takes no AccessManager, so it has no access stream and no
 * availability holder.
 */
class OnboardingPaywallEmotionalHeaderViewModel(
    val billingManager: BillingManager,
    val journeyData: JourneyData,
    val analytics: Analytics,
    remoteConfig: RemoteConfig,
    scheduler: bx7
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val isLoading: LiveDataHolder<Boolean> = LiveDataHolder()
    val purchaseResult: LiveDataHolder<Any?> = LiveDataHolder()
    val lifeGoal: LiveDataHolder<String> = LiveDataHolder(journeyData.lifeGoal)
    val priceText: LiveDataHolder<String?> = LiveDataHolder()

    init {
        val productIds = arrayOfNulls<String>(1)
        // This is an unchecked cast, and so is the BillingRepository cast below. Either throws if
        // the injected object does not implement that type.
        val configSource = remoteConfig as ConfigSource
        // Config is read three times. snapshot supplies the default product id, while the other
        // two supply the pair ids separately.
        val snapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        val firstIdSnapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        val secondIdSnapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        val billingRepository = billingManager as BillingRepository

        val billingState = aa3(
            billingRepository.observeState(),
            FunctionAdapter(15, EmotionalHeaderMappers.billingStateMapper),
            0
        )
        val firstState = bo5(s93(billingState), FunctionAdapter(16, EmotionalHeaderMappers.firstStateMapper), 1)
        val firstSuccess = ConsumerAdapter(25, EmotionalHeaderHandler(this, 3))
        val emptyConsumer = is3.g
        val emptyAction = is3.f
        // firstSuccess is chained before secondSuccess, and only withSecondSuccess reaches nz1.J.
        val withFirstSuccess = jo5(firstState, emptyConsumer, firstSuccess, emptyConsumer, emptyAction)
        val secondSuccess = ConsumerAdapter(26, EmotionalHeaderHandler(this, 4))
        val withSecondSuccess = jo5(withFirstSuccess, emptyConsumer, secondSuccess, emptyConsumer, emptyAction)
        addDisposable(nz1.J(withSecondSuccess, EmotionalHeaderHandler(this, 5)))

        val firstProductId = firstIdSnapshot.firstProductId
        val secondProductId = secondIdSnapshot.secondProductId
        // The pair ids are fixed at init. The same two values go to the request and to
        // PriceKeyMapper.
        val productPair = billingRepository.getProductPair(firstProductId, secondProductId).c(scheduler)
        val pricedProducts = cg8(
            productPair,
            FunctionAdapter(17, PriceKeyMapper(5, firstProductId, secondProductId)),
            1
        )
        addDisposable(nz1.G(pricedProducts, EmotionalHeaderHandler(this, 6)))

        val defaultProductId = snapshot.defaultProductId
        // A one-slot array is filled just before the spread, so getProducts gets only the default
        // id. Both NameMappers reuse that same id.
        productIds[0] = defaultProductId
        val products = billingRepository.getProducts(*productIds).c(scheduler)
        val matchedProduct = vn5(products, FunctionAdapter(18, NameMapper(defaultProductId, 26)))
        val mappedProduct = bo5(matchedProduct, FunctionAdapter(19, NameMapper(defaultProductId, 27)), 1)
        addDisposable(nz1.J(mappedProduct, EmotionalHeaderHandler(this, 0)))

        val purchases = billingRepository.purchaseEvents().observeOn(scheduler)
        addDisposable(nz1.H(purchases, EmotionalHeaderHandler(this, 1)))

        val restores = billingRepository.restoreEvents().observeOn(scheduler)
        addDisposable(nz1.H(restores, EmotionalHeaderHandler(this, 2)))
    }

    /**
     * Tracks the same false and 10 as the control variant, PaywallEvent before ScreenEvent.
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
