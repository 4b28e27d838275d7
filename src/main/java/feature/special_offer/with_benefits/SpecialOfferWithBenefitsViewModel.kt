/*
 * Runs a special offer with benefits by wiring billing and access streams at construction. The
 * init block loads the offer SKU together with a SKU taken from remote config. It then follows the
 * first matching subscription state, every purchase and loading event, and the first matching
 * access value, all observed on the given scheduler. Each result goes to a WithBenefitsCallback
 * that holds this view model, and each subscription is added through addDisposable. onStart only
 * sends a start analytics event.
 */
package feature.special_offer.with_benefits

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
import unnamed.WithBenefitsCallback
import unnamed.WithBenefitsFilters

class SpecialOfferWithBenefitsViewModel(
    offerSubscribtionSku: String,
    @JvmField val source: String,
    @JvmField val billingManager: BillingManager,
    @JvmField val analytics: Analytics,
    remoteConfig: RemoteConfig,
    accessManager: AccessManager,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.PAYMENT_OFFER) {

    /**
     * The offer SKU as passed in; init also puts it first in the array sent to getSubscriptions.
     */
    @JvmField
    val offerSku: String = offerSubscribtionSku

    @JvmField
    val disposables = DisposableBag()

    /**
     * Not initialised here; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionState: SubscriptionState

    /**
     * The subscriptions are created while the constructor runs, so they are active before onStart.
     */
    init {
        // The second SKU to load comes from remote config
        val configSku = ((remoteConfig as RemoteConfigImpl).get(
            ReflectionHelper.factory.getKotlinClass(SubscriptionConfig::class.java)
        ) as SubscriptionConfig).sku
        // Fails with ClassCastException for any BillingManager other than BillingManagerImpl,
        // since all streams below come from this reference.
        val billing = billingManager as BillingManagerImpl

        // One request covers both SKUs, offer SKU then config SKU, and the result is mapped by a
        // SwitchFunction that also receives this view model and the config SKU.
        val observable = MappedSingle(
            billing.getSubscriptions(arrayOf(offerSubscribtionSku, configSku)).observeOn(scheduler),
            FunctionAdapter(19, SwitchFunction(15, this, configSku)),
            1
        )
        addDisposable(RxSubscriptions.subscribeSingle(observable, WithBenefitsCallback(this, 1)))

        // Only the first subscription state passing subscriptionFilter is taken and then checked
        // with stateFilter, so at most one state reaches the callbacks below.
        val stateSource = DerivedMaybe(
            FirstElementMaybe(
                FilteredFlowable(
                    billing.observeSubscriptionState().observeOn(scheduler),
                    FunctionAdapter(20, WithBenefitsFilters.subscriptionFilter),
                    0
                )
            ),
            FunctionAdapter(21, WithBenefitsFilters.stateFilter),
            1
        )
        val onState = ConsumerAdapter(5, WithBenefitsCallback(this, 2))
        // Apart from onState, every hook is an empty consumer or action, so the peek adds only
        // that one side effect.
        val observable2 = PeekMaybe(
            stateSource,
            EmptyCallbacks.EMPTY_CONSUMER,
            onState,
            EmptyCallbacks.EMPTY_CONSUMER,
            EmptyCallbacks.EMPTY_ACTION
        )
        addDisposable(RxSubscriptions.subscribeMaybe(observable2, WithBenefitsCallback(this, 3)))

        // Purchase and loading streams are not cut to one element, so these callbacks may run many
        // times until disposed.
        val observable3 = billing
            .purchaseEvents()
            .observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeObservable(observable3, WithBenefitsCallback(this, 4)))

        val observable4 = billing
            .loadingEvents()
            .observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeObservable(observable4, WithBenefitsCallback(this, 5)))

        // Emits at most the first access value accepted by accessFilter and then ends.
        val observable5 = FirstElementMaybe(
            FilteredFlowable(
                accessManager.observeAccess().observeOn(scheduler),
                FunctionAdapter(22, WithBenefitsFilters.accessFilter),
                0
            )
        )
        addDisposable(RxSubscriptions.subscribeMaybe(observable5, WithBenefitsCallback(this, 0)))
    }

    /**
     * Sends the start event on each onStart, always with OfferType.DEFAULT and the inherited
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
