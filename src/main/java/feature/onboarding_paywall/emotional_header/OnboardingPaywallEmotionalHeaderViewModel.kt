/*
 * Runs the emotional-header onboarding paywall, which wires the billing state, a priced pair of
 * plans, a lookup of the config's default plan, and purchase and restore events. Each stream ends
 * in an EmotionalHeaderHandler subscription registered with addDisposable. There is no access
 * stream and no availability holder here. Product ids come from three separate ConfigSnapshot
 * reads. Apart from init, only onReset does work, and it only tracks analytics.
 */
package feature.onboarding_paywall.emotional_header

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingCodeEvent
import unnamed.ConfigSnapshot
import unnamed.ConfigSource
import unnamed.ConsumerAdapter
import unnamed.EmotionalHeaderHandler
import unnamed.EmotionalHeaderMappers
import unnamed.FilteredSingle
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.MappedStream
import unnamed.NameMapper
import unnamed.PaywallEvent
import unnamed.PriceKeyMapper
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.StreamSubscriber

/**
 * Every query and subscription starts during construction, inside init.
 */
class OnboardingPaywallEmotionalHeaderViewModel(
    val billingManager: BillingManager,
    val journeyData: JourneyData,
    val analytics: Analytics,
    remoteConfig: RemoteConfig,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val isLoading: LiveDataHolder<Boolean> = LiveDataHolder()
    val purchaseResult: LiveDataHolder<Any?> = LiveDataHolder()
    val lifeGoal: LiveDataHolder<String> = LiveDataHolder(journeyData.lifeGoal.joinToString { it.name })
    val priceText: LiveDataHolder<String?> = LiveDataHolder()

    init {
        // The single slot is filled with the default id just before getProducts, and
        // requireNoNulls throws if it is still empty.
        val productIds = arrayOfNulls<String>(1)
        val configSource = remoteConfig as ConfigSource
        val snapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        val firstIdSnapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        // The first and second ids each come from their own config read, and the default id comes
        // from the earlier snapshot.
        val secondIdSnapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        val billingRepository = billingManager

        val billingState = MappedStream(
            billingRepository.observeState(),
            FunctionAdapter(15, EmotionalHeaderMappers.billingStateMapper),
            0
        )
        // distinctUntilChanged lets each distinct billing state pass once through both success
        // handlers to the subscriber.
        val firstState = MappedStream(billingState.distinctUntilChanged(), FunctionAdapter(16, EmotionalHeaderMappers.firstStateMapper), 1)
        val firstSuccess = ConsumerAdapter(25, EmotionalHeaderHandler(this, 3))
        // firstSuccess is chained before secondSuccess, and only withSecondSuccess reaches the subscriber.
        val withFirstSuccess = firstState.doOnNext(firstSuccess)
        val secondSuccess = ConsumerAdapter(26, EmotionalHeaderHandler(this, 4))
        val withSecondSuccess = withFirstSuccess.doOnNext(secondSuccess)
        addDisposable(StreamSubscriber.subscribeStream(withSecondSuccess, EmotionalHeaderHandler(this, 5)))

        val firstProductId = firstIdSnapshot.firstProductId
        val secondProductId = secondIdSnapshot.secondProductId
        // The store is queried for both plans in one call, observed on the scheduler, and mapped
        // with a PriceKeyMapper built from the same two ids.
        val productPair = billingRepository.getProductPair(firstProductId, secondProductId).observeOn(scheduler)
        val pricedProducts = MappedSingle(
            productPair,
            FunctionAdapter(17, PriceKeyMapper(5, firstProductId, secondProductId)),
            1
        )
        addDisposable(StreamSubscriber.subscribeSingle(pricedProducts, EmotionalHeaderHandler(this, 6)))

        // The default id stays local, and no member of this class reads it after init.
        val defaultProductId = snapshot.defaultProductId
        productIds[0] = defaultProductId
        val products = billingRepository.getProducts(*productIds.requireNoNulls()).observeOn(scheduler)
        // The filter stage and the map stage each get a NameMapper built from the default id.
        val matchedProduct = FilteredSingle(products, FunctionAdapter(18, NameMapper(defaultProductId, 26)))
        val mappedProduct = MappedMaybe(matchedProduct, FunctionAdapter(19, NameMapper(defaultProductId, 27)), 1)
        addDisposable(StreamSubscriber.subscribeMaybe(mappedProduct, EmotionalHeaderHandler(this, 0)))

        // Purchase and restore events are delivered on the scheduler to separate handlers.
        val purchases = billingRepository.purchaseEvents().observeOn(scheduler)
        addDisposable(StreamSubscriber.subscribeStream(purchases, EmotionalHeaderHandler(this, 1)))

        val restores = billingRepository.restoreEvents().observeOn(scheduler)
        addDisposable(StreamSubscriber.subscribeStream(restores, EmotionalHeaderHandler(this, 2)))
    }

    public override fun onReset() {
        // The life goal is joined again from journeyData when this runs, rather than read from the
        // lifeGoal holder.
        analytics.track(
            PaywallEvent(
                state,
                false,
                journeyData.lifeGoal.joinToString { it.name },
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
