/*
 * Drives the payment landing paywall by setting up all billing subscriptions in the constructor
 * and routing their results to PaywallCtaCallback instances, each told apart by an index. Those
 * callbacks receive this view model, so they can reach the shared LiveData state fields. Product
 * ids come from PaywallConfig in remote config, and every stream is registered through
 * addDisposable. onPause records two analytics events.
 */
package feature.onboarding_paywall.paywall_cta

import androidx.lifecycle.MutableLiveData
import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics as AnalyticsTracker
import unnamed.BillingManager
import unnamed.EmptyCallbacks
import unnamed.FilteredFlow
import unnamed.FirstItemMaybe
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.PaywallConfig
import unnamed.PaywallCtaCallback
import unnamed.PaywallScreenEvent
import unnamed.PeekingMaybe
import unnamed.ProductPairLambda
import unnamed.RemoteConfig
import unnamed.RxSubscriptions
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.SharedLambdas
import unnamed.SingleToMaybe
import unnamed.SwitchConsumer
import unnamed.SwitchFunction

class OnboardingPaywallCtaViewModel(
        val remoteConfig: RemoteConfig,
        scheduler: Scheduler,
        val analytics: AnalyticsTracker,
        val billingManager: BillingManager,
        val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

	//<editor-fold desc="States data">
	val loadingState = MutableLiveData()
	val errorState = MutableLiveData()
	/**
	 * Seeded once from journeyData at construction, while onPause reads journeyData.lifeGoal
	 * directly rather than this field.
	 */
	val lifeGoalSubject = MutableLiveData(journeyData.lifeGoal)
	val purchaseState = MutableLiveData()
	//</editor-fold>

	init {
		val config: PaywallConfig = remoteConfig.getConfig(PaywallConfig::class)
		val comparedConfig: PaywallConfig = remoteConfig.getConfig(PaywallConfig::class)

		// Takes the first billing state that passes the filter and runs both success callbacks on it
		val readyState = FilteredFlow(billingManager.observeState(), SwitchFunction(21, SharedLambdas.stateFilter), 0)
		val firstState = FirstItemMaybe(readyState)
		val mappedState = MappedMaybe(firstState, SwitchFunction(22, SharedLambdas.stateMapper), 1)
		val firstSuccess = SwitchConsumer(15, PaywallCtaCallback(this, 3))
		val emptyConsumer = EmptyCallbacks.consumer
		val emptyAction = EmptyCallbacks.action
		val firstPeek = PeekingMaybe(mappedState, emptyConsumer, firstSuccess, emptyConsumer, emptyAction)
		val secondSuccess = SwitchConsumer(16, PaywallCtaCallback(this, 4))
		// The second peek wraps the first, so callback 3 sees the mapped value before callback 4
		// does, and subscriber 5 receives it after both.
		val secondPeek = PeekingMaybe(firstPeek, emptyConsumer, secondSuccess, emptyConsumer, emptyAction)
		addDisposable(RxSubscriptions.subscribeMaybe(secondPeek, PaywallCtaCallback(this, 5)))

		val mainProductId = config.mainProductId
		val comparedProductId = comparedConfig.comparedProductId
		// observeOn hands the fetched pair to the injected scheduler before mapping, so callback 6
		// runs there.
		val productPair = billingManager.fetchProductPair(mainProductId, comparedProductId).observeOn(scheduler)
		// The mapping lambda gets the same two ids used for the fetch.
		val pairLambda = ProductPairLambda(13, mainProductId, comparedProductId)
		val pricedPair = MappedSingle(productPair, SwitchFunction(23, pairLambda), 1)
		addDisposable(RxSubscriptions.subscribeSingle(pricedPair, PaywallCtaCallback(this, 6)))

		// A separate PaywallConfig read supplies the offer product id, which is fetched
		// independently of the main and compared pair.
		val offerProducts = billingManager.fetchProducts(remoteConfig.getConfig(PaywallConfig::class).offerProductId)
				.observeOn(scheduler)
		// Callback 7 converts the offer result to a Maybe and callback 8 maps it, so subscriber 0
		// runs only if a value comes through.
		val offerMaybe = SingleToMaybe(offerProducts, SwitchFunction(24, PaywallCtaCallback(this, 7)))
		val offerState = MappedMaybe(offerMaybe, SwitchFunction(25, PaywallCtaCallback(this, 8)), 1)
		addDisposable(RxSubscriptions.subscribeMaybe(offerState, PaywallCtaCallback(this, 0)))

		// Purchases and errors stay subscribed for the view model's lifetime and are handled by
		// callbacks 1 and 2.
		val purchases = billingManager.observePurchases().observeOn(scheduler)
		addDisposable(RxSubscriptions.subscribeObservable(purchases, PaywallCtaCallback(this, 1)))
		val errors = billingManager.observeErrors().observeOn(scheduler)
		addDisposable(RxSubscriptions.subscribeObservable(errors, PaywallCtaCallback(this, 2)))
	}

	//<editor-fold desc="Lifecycle">
	override fun onPause() {
		// A paywall event with the flag set to false and the current life goal is sent first, then
		// a plain screen event, both using screenContext.
		val screenEvent = PaywallScreenEvent(screenContext, false, journeyData.lifeGoal, 10)
		val tracker = analytics
		tracker.track(screenEvent)
		tracker.track(ScreenEvent(screenContext, 26))
	}
	//</editor-fold>
}
