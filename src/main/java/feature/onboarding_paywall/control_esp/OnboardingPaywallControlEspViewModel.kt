/*
 * Runs the ESP onboarding paywall by keeping its screen state in a single PaywallState holder,
 * which starts as available with its two other slots null. init wires the billing state, a priced
 * pair of plans, and separate store lookups for the ESP plan and the ESP extra plan. It also
 * subscribes to access, purchase and restore streams, each with its own handler, and registers
 * every subscription through addDisposable. Each product id is taken from a fresh ConfigSnapshot
 * read. The class exposes no action methods, and onReset records analytics.
 */
package feature.onboarding_paywall.control_esp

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
import unnamed.ControlEspHandler
import unnamed.ControlEspMappers
import unnamed.FilteredSingle
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.MappedStream
import unnamed.NameMapper
import unnamed.PaywallEvent
import unnamed.PaywallState
import unnamed.PriceKeyMapper
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.StreamSubscriber

class OnboardingPaywallControlEspViewModel(
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
    accessManager: AccessManager,
    val analytics: Analytics,
    val billingManager: BillingManager,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val isLoading: LiveDataHolder<Boolean> = LiveDataHolder()
    val paywallState: LiveDataHolder<PaywallState?> = LiveDataHolder()
    val lifeGoal: LiveDataHolder<String> = LiveDataHolder(journeyData.lifeGoal.joinToString { it.name })
    val priceText: LiveDataHolder<String?> = LiveDataHolder()

    init {
        // The initial state is published before any subscription starts, so observers see a
        // non-null PaywallState from the first frame.
        paywallState.update(PaywallState(null, null, Availability.AVAILABLE))
        // Each lookup gets its own one-slot array. Each array is filled right before its
        // getProducts call, and requireNoNulls would throw if that order changed.
        val extraProductIds = arrayOfNulls<String>(1)
        val productIds = arrayOfNulls<String>(1)
        val configSource = remoteConfig as ConfigSource
        val snapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        val secondSnapshot = configSource.get(ConfigSnapshot::class) as ConfigSnapshot
        val billingRepository = billingManager

        val billingState = MappedStream(
            billingRepository.observeState(),
            FunctionAdapter(7, ControlEspMappers.billingStateMapper),
            0
        )
        // Consecutive equal mapped billing states are dropped before the two success handlers and
        // the subscriber see them.
        val firstState = MappedStream(billingState.distinctUntilChanged(), FunctionAdapter(8, ControlEspMappers.firstStateMapper), 1)
        val firstSuccess = ConsumerAdapter(23, ControlEspHandler(this, 5))
        // firstSuccess is chained inside secondSuccess, so it is attached first. Only
        // withSecondSuccess reaches the subscriber.
        val withFirstSuccess = firstState.doOnNext(firstSuccess)
        val secondSuccess = ConsumerAdapter(24, ControlEspHandler(this, 6))
        val withSecondSuccess = withFirstSuccess.doOnNext(secondSuccess)
        addDisposable(StreamSubscriber.subscribeStream(withSecondSuccess, ControlEspHandler(this, 7)))

        val firstProductId = snapshot.firstProductId
        val secondProductId = secondSnapshot.secondProductId
        // Both plan ids are requested in one call, and PriceKeyMapper receives the same two ids to
        // map the result.
        val productPair = billingRepository.getProductPair(firstProductId, secondProductId).observeOn(scheduler)
        val pricedProducts = MappedSingle(
            productPair,
            FunctionAdapter(9, PriceKeyMapper(4, firstProductId, secondProductId)),
            1
        )
        addDisposable(StreamSubscriber.subscribeSingle(pricedProducts, ControlEspHandler(this, 8)))

        // The ESP id is kept local. Both the filter stage and the map stage get a NameMapper built
        // from this id, so that pipeline is tied to it.
        val espProductId = (configSource.get(ConfigSnapshot::class) as ConfigSnapshot).espProductId
        productIds[0] = espProductId
        val products = billingRepository.getProducts(*productIds.requireNoNulls()).observeOn(scheduler)
        val matchedProduct = FilteredSingle(products, FunctionAdapter(10, NameMapper(espProductId, 24)))
        val mappedProduct = MappedMaybe(matchedProduct, FunctionAdapter(11, NameMapper(espProductId, 25)), 1)
        addDisposable(StreamSubscriber.subscribeMaybe(mappedProduct, ControlEspHandler(this, 0)))

        // The extra plan uses the same lookup shape under its own subscription and handler, and it
        // is not chained to the ESP plan lookup.
        val espExtraProductId = (configSource.get(ConfigSnapshot::class) as ConfigSnapshot).espExtraProductId
        extraProductIds[0] = espExtraProductId
        val extraProducts = billingRepository.getProducts(*extraProductIds.requireNoNulls()).observeOn(scheduler)
        val matchedExtraProduct = FilteredSingle(extraProducts, FunctionAdapter(12, NameMapper(espExtraProductId, 22)))
        val mappedExtraProduct = MappedMaybe(matchedExtraProduct, FunctionAdapter(13, NameMapper(espExtraProductId, 23)), 1)
        addDisposable(StreamSubscriber.subscribeMaybe(mappedExtraProduct, ControlEspHandler(this, 1)))

        // observeOn follows the mapping, so only the access handler runs on the scheduler.
        val access = MappedStream(
            accessManager.observeAccess(),
            FunctionAdapter(14, ControlEspMappers.accessMapper),
            0
        ).observeOn(scheduler)
        addDisposable(StreamSubscriber.subscribeStream(access, ControlEspHandler(this, 2)))

        // Purchase and restore events are observed on the scheduler, each with its own handler.
        val purchases = billingRepository.purchaseEvents().observeOn(scheduler)
        addDisposable(StreamSubscriber.subscribeStream(purchases, ControlEspHandler(this, 3)))

        val restores = billingRepository.restoreEvents().observeOn(scheduler)
        addDisposable(StreamSubscriber.subscribeStream(restores, ControlEspHandler(this, 4)))
    }

    public override fun onReset() {
        // The life goal string is rebuilt from journeyData when this runs rather than read from
        // the lifeGoal holder, and the context passed is the inherited state member.
        analytics.track(
            PaywallEvent(
                state,
                true,
                journeyData.lifeGoal.joinToString { it.name },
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
