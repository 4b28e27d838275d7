/*
 * Runs a last-minute discount offer by subscribing to billing and access streams as soon as the
 * object is built. The init block loads two subscriptions: the offer SKU and a second SKU read
 * from remote config. It then follows subscription state, purchase events, loading events and
 * access, each delivered on the given scheduler. Every subscription is registered through
 * addDisposable, and results go to LastMinuteDiscountCallback instances bound to this view model.
 * onStart only reports analytics.
 */
package feature.special_offer.last_minute_discount

import project.analytics.events.HeadwayContext
import project.analytics.events.payments.OfferType
import project.billing.entities.SubscriptionState
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.ConsumerAdapter
import unnamed.DerivedMaybe
import unnamed.DisposableBag
import unnamed.EmptyCallbacks
import unnamed.FilteredFlowable
import unnamed.FirstElementMaybe
import unnamed.FunctionAdapter
import unnamed.LastMinuteDiscountCallback
import unnamed.LastMinuteDiscountFilters
import unnamed.MappedSingle
import unnamed.PeekMaybe
import unnamed.ReflectionHelper
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.RxSubscriptions
import unnamed.Scheduler
import unnamed.StartAnalyticsEvent
import unnamed.SubscriptionConfig
import unnamed.SwitchFunction

class SpecialOfferLastMinuteDiscountViewModel(
    offerSubscribtionSku: String,
    @JvmField val source: String,
    @JvmField val billingManager: BillingManager,
    @JvmField val analytics: Analytics,
    remoteConfig: RemoteConfig,
    accessManager: AccessManager,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.PAYMENT_OFFER) {

    /**
     * Exposes the constructor's offer SKU, which is also the first entry of the SKU array
     * requested in init.
     */
    @JvmField
    val offerSku: String = offerSubscribtionSku

    @JvmField
    val disposables = DisposableBag()

    /**
     * Starts unassigned; reading it before anything sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionState: SubscriptionState

    /**
     * All five subscriptions start during construction, so they are already live before onStart is
     * ever called.
     */
    init {
        // The second SKU to load comes from remote config
        val configSku = ((remoteConfig as RemoteConfigImpl).get(
            ReflectionHelper.factory.getKotlinClass(SubscriptionConfig::class.java)
        ) as SubscriptionConfig).sku
        // Throws ClassCastException unless the manager is BillingManagerImpl; every billing stream
        // below is read through this cast reference.
        val billing = billingManager as BillingManagerImpl

        // Requests both SKUs in one call, offer SKU first and config SKU second, then maps the
        // result through a SwitchFunction that also holds this view model and the config SKU.
        val observable = MappedSingle(
            billing.getSubscriptions(arrayOf(offerSubscribtionSku, configSku)).observeOn(scheduler),
            FunctionAdapter(15, SwitchFunction(14, this, configSku)),
            1
        )
        addDisposable(RxSubscriptions.subscribeSingle(observable, LastMinuteDiscountCallback(this, 1)))

        // Keeps only the first subscription state that passes subscriptionFilter, then runs that
        // single value through stateFilter, so later state changes never reach the callbacks
        // below.
        val stateSource = DerivedMaybe(
            FirstElementMaybe(
                FilteredFlowable(
                    billing.observeSubscriptionState().observeOn(scheduler),
                    FunctionAdapter(16, LastMinuteDiscountFilters.subscriptionFilter),
                    0
                )
            ),
            FunctionAdapter(17, LastMinuteDiscountFilters.stateFilter),
            1
        )
        val onState = ConsumerAdapter(4, LastMinuteDiscountCallback(this, 2))
        // The onState consumer is the only hook here with code; the other consumers and the action
        // are empty.
        val observable2 = PeekMaybe(
            stateSource,
            EmptyCallbacks.EMPTY_CONSUMER,
            onState,
            EmptyCallbacks.EMPTY_CONSUMER,
            EmptyCallbacks.EMPTY_ACTION
        )
        addDisposable(RxSubscriptions.subscribeMaybe(observable2, LastMinuteDiscountCallback(this, 3)))

        // Purchase and loading events have no first-element limit, so their callbacks can fire
        // repeatedly until disposed.
        val observable3 = billing
            .purchaseEvents()
            .observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeObservable(observable3, LastMinuteDiscountCallback(this, 4)))

        val observable4 = billing
            .loadingEvents()
            .observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeObservable(observable4, LastMinuteDiscountCallback(this, 5)))

        // Delivers at most the first access value that passes accessFilter, then completes.
        val observable5 = FirstElementMaybe(
            FilteredFlowable(
                accessManager.observeAccess().observeOn(scheduler),
                FunctionAdapter(18, LastMinuteDiscountFilters.accessFilter),
                0
            )
        )
        addDisposable(RxSubscriptions.subscribeMaybe(observable5, LastMinuteDiscountCallback(this, 0)))
    }

    /**
     * Tracks a start event on every onStart call, always with OfferType.DEFAULT and the inherited
     * headwayContext.
     */
    override fun onStart() {
        analytics.track(
            StartAnalyticsEvent(
                headwayContext,
                OfferType.DEFAULT
            )
        )
    }
}
