/*
 * Sets up an onboarding paywall screen: construction marks the screen available, reads three
 * placement ids from remote config and starts four reactive subscriptions whose results go to
 * OtherPlansCallback instances with different numeric selectors. These cover the first billing
 * subscription (with two side effects), the plans fetched for the three ids, access-state updates
 * and purchase events. Each subscription is registered through addDisposable, tying its lifetime
 * to the base view model. onCreate only logs analytics.
 */
package feature.onboarding_paywall.other_plans_as_monthly_tariff

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.AvailabilityState
import unnamed.ConsumerAdapter
import unnamed.FunctionAdapter
import unnamed.IAnalytic
import unnamed.IBillingManager
import unnamed.IRemoteConfigRepository
import unnamed.MappedStream
import unnamed.OnboardingPaywallOpen
import unnamed.OtherPlansCallback
import unnamed.PlacementIdsMapper
import unnamed.RxSchedulersAbs
import unnamed.RxSubscriptions
import unnamed.ScreenView
import unnamed.StateData
import unnamed.StreamHead
import unnamed.StreamMappers
import unnamed.TransformedResult
import unnamed.TransformedSource

class OnboardingPaywallOtherPlansAsTariffViewModel(
    configService: IRemoteConfigRepository,
    scheduler: RxSchedulersAbs,
    accessManager: AccessManager,
    val analytics: IAnalytic,
    val billingManager: IBillingManager,
    val journeyData: JourneyData,
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    /**
     * Set to AVAILABLE in init before any stream is subscribed.
     */
    val availability = StateData<AvailabilityState>()

    val purchaseState = StateData<Any>()

    /**
     * Filled from journeyData once at construction; no shown code updates it afterwards.
     */
    val lifeGoal = StateData( journeyData.lifeGoal )

    init {
        availability.update(AvailabilityState.AVAILABLE)

        // The config getter is called once per id, so the three ids come from three separate
        // calls.
        val mainSingle = configService.getOnboardingPaywallAdaptyPlacementIds().mainSingle
        val otherBest = configService.getOnboardingPaywallAdaptyPlacementIds().otherBest
        val otherPopular = configService.getOnboardingPaywallAdaptyPlacementIds().otherPopular
        // Order is mainSingle, otherBest, otherPopular, the same order passed to
        // PlacementIdsMapper below.
        val productIds = arrayOf( mainSingle, otherBest, otherPopular )

        // Current billing subscription: map, take the head of the stream, map again, then run both side effects
        val currentSubscription = StreamHead(
            MappedStream(
                billingManager.subscriptions(),
                FunctionAdapter( 14, StreamMappers.MAP_BILLING_SUBSCRIPTIONS ),
                0
            )
        )

        // The two doOnSuccess side effects run in the order chained, before the subscriber added
        // next receives the value.
        val otherAdaptyPlacements = TransformedSource(
            currentSubscription,
            FunctionAdapter( 15, StreamMappers.MAP_FIRST_SUBSCRIPTION ),
            1
        )
            .doOnSuccess( ConsumerAdapter( 2, OtherPlansCallback( this, 1 ) ) )
            .doOnSuccess( ConsumerAdapter( 3, OtherPlansCallback( this, 2 ) ) )

        addDisposable( RxSubscriptions.subscribeToMaybe( otherAdaptyPlacements, OtherPlansCallback( this, 3 ) ) )

        // Plans for the three configured ids, matched against the captured ids
        addDisposable( RxSubscriptions.subscribeToSingle(
            TransformedResult(
                billingManager.subscriptionsByIds( productIds )
                    .observeOn( scheduler ),
                FunctionAdapter( 16, PlacementIdsMapper( mainSingle, otherBest, otherPopular, 4 ) ),
                1
            ),
            OtherPlansCallback( this, 4 )
        ) )

        // Observed on the injected scheduler, so the callback runs there rather than on the
        // emitting thread.
        addDisposable( RxSubscriptions.subscribeToFlowable(
            MappedStream(
                accessManager.subscriptionState(),
                FunctionAdapter( 17, StreamMappers.MAP_ACCESS_STATE ),
                0
            )
                .observeOn( scheduler ),
            OtherPlansCallback( this, 5 )
        ) )

        // Purchase events also switch to the scheduler before reaching the callback.
        addDisposable( RxSubscriptions.subscribeToObservable(
            billingManager.purchaseEvents().observeOn( scheduler ),
            OtherPlansCallback( this, 0 )
        ) )
    }

    /**
     * Logs the open event first, then the screen view; lifeGoal is read from journeyData at call
     * time.
     */
    override fun onCreate() {
        analytics.logEvent( OnboardingPaywallOpen(
            context = headwayContext,
            goal = journeyData.lifeGoal,
        ) )
        analytics.logEvent( ScreenView( headwayContext ) )
    }

}
