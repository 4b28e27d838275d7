/*
 * Runs the control onboarding paywall by turning billing, access, purchase and restore streams
 * into LiveDataHolder fields that the screen reads. Each subscription is made in init and handed
 * to addDisposable, so BaseViewModel owns its lifetime. Product ids come from ConfigSnapshot reads
 * on the remote config. The subscribe action relies on defaultProductId, which init fixes during
 * construction. The other-plans action sends nothing until otherPlans holds a value, and onReset
 * only records analytics.
 */
package feature.onboarding_paywall.control

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.Availability
import unnamed.BillingManager
import unnamed.ConfigSnapshot
import unnamed.ConfigSource
import unnamed.ConsumerAdapter
import unnamed.ControlHandler
import unnamed.ControlMappers
import unnamed.FilteredSingle
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.MappedStream
import unnamed.PaywallEvent
import unnamed.PriceKeyMapper
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.StreamSubscriber
import project.billing.entities.Subscription

/**
 * Building an instance starts every store query and stream subscription at once, because all of
 * them are set up in init.
 */
class OnboardingPaywallControlViewModel(
    val remoteConfig: RemoteConfig,
    scheduler: Scheduler,
    accessManager: AccessManager,
    val analytics: Analytics,
    val billingManager: BillingManager,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val isLoading: LiveDataHolder<Boolean> = LiveDataHolder()
    val purchaseResult: LiveDataHolder<Any?> = LiveDataHolder()
    val availability: LiveDataHolder<Availability> = LiveDataHolder()
    /**
     * The goal names are joined with joinToString's default separator, so goals named X and Y give
     * "X, Y".
     */
    val lifeGoal: LiveDataHolder<String> = LiveDataHolder(journeyData.lifeGoal.joinToString { it.name })
    val priceText: LiveDataHolder<String?> = LiveDataHolder()

    /** The config's two other plans, once the store has both. */
    val otherPlans: LiveDataHolder<Pair<Subscription, Subscription>> = LiveDataHolder()

    /** The plan the subscribe button buys. */
    val defaultProductId: String

    init {
        // Availability is set before any stream is subscribed, so the screen has a value even
        // before the first event arrives.
        availability.update(Availability.AVAILABLE)
        // This one-slot array is filled at the defaultProductId assignment below, and
        // requireNoNulls throws if the slot is still null, so that assignment must stay ahead of
        // the getProducts call.
        val productIds = arrayOfNulls<String>(1)
        // An unchecked cast: a remoteConfig that is not a ConfigSource throws here.
        val configSource = remoteConfig as ConfigSource
        val snapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        // The first and second product ids each come from their own get call rather than one
        // shared snapshot.
        val secondSnapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        val billingRepository = billingManager

        val billingState = MappedStream(
            billingRepository.observeState(),
            FunctionAdapter(1, ControlMappers.billingStateMapper),
            0
        )
        // distinctUntilChanged drops repeated mapped billing states, so both success handlers and
        // the subscriber run once per change.
        val firstState = MappedStream(billingState.distinctUntilChanged(), FunctionAdapter(2, ControlMappers.firstStateMapper), 1)
        val firstSuccess = ConsumerAdapter(21, ControlHandler(this, 4))
        // withSecondSuccess wraps withFirstSuccess, so firstSuccess is chained before
        // secondSuccess. Only the outer chain reaches the subscriber.
        val withFirstSuccess = firstState.doOnNext(firstSuccess)
        val secondSuccess = ConsumerAdapter(22, ControlHandler(this, 5))
        val withSecondSuccess = withFirstSuccess.doOnNext(secondSuccess)
        addDisposable(StreamSubscriber.subscribeStream(withSecondSuccess, ControlHandler(this, 6)))

        val firstProductId = snapshot.firstProductId
        val secondProductId = secondSnapshot.secondProductId
        // The store is asked for the config's first and second plans together, and the result is
        // observed on the given scheduler.
        val productPair = billingRepository.getProductPair(firstProductId, secondProductId).observeOn(scheduler)
        val pricedProducts = MappedSingle(
            productPair,
            FunctionAdapter(3, PriceKeyMapper(3, firstProductId, secondProductId)),
            1
        )
        addDisposable(StreamSubscriber.subscribeSingle(pricedProducts, ControlHandler(this, 7)))

        // As a val with no initializer, this must be assigned in init before construction ends,
        // and onSubscribeStep1 relies on it.
        defaultProductId = (configSource.get(ConfigSnapshot::class) as ConfigSnapshot).defaultProductId
        productIds[0] = defaultProductId
        val products = billingRepository.getProducts(*productIds.requireNoNulls()).observeOn(scheduler)
        val matchedProduct = FilteredSingle(products, FunctionAdapter(4, ControlHandler(this, 8)))
        val mappedProduct = MappedMaybe(matchedProduct, FunctionAdapter(5, ControlHandler(this, 9)), 1)
        addDisposable(StreamSubscriber.subscribeMaybe(mappedProduct, ControlHandler(this, 0)))

        // observeOn comes after the mapping, so only the handler's work is moved onto the
        // scheduler.
        val access = MappedStream(
            accessManager.observeAccess(),
            FunctionAdapter(6, ControlMappers.accessMapper),
            0
        ).observeOn(scheduler)
        addDisposable(StreamSubscriber.subscribeStream(access, ControlHandler(this, 1)))

        // Purchase and restore events each get their own subscription and handler, both observed
        // on the scheduler.
        val purchases = billingRepository.purchaseEvents().observeOn(scheduler)
        addDisposable(StreamSubscriber.subscribeStream(purchases, ControlHandler(this, 2)))

        val restores = billingRepository.restoreEvents().observeOn(scheduler)
        addDisposable(StreamSubscriber.subscribeStream(restores, ControlHandler(this, 3)))
    }

    public override fun onReset() {
        // lifeGoal.value is the joined string set at construction, unless something updates the
        // holder afterwards.
        analytics.track(
            PaywallEvent(
                headwayContext,
                false,
                lifeGoal.value,
                10
            )
        )
        analytics.track(
            ScreenEvent(
                headwayContext,
                25
            )
        )
    }

    /** Leaving the paywall without a purchase. */
    fun onClose() = finishPaywall()

    /** The subscribe button buys the config's default plan from the store. */
    fun onSubscribeStep1() = billingManager.purchase(defaultProductId, null)

    /** The other plans, once the store has them, go to the screen to choose from. */
    fun onOtherPlans() {
        // While otherPlans holds no value, the tap does nothing.
        otherPlans.value?.let { registry.send(it) }
    }
}
