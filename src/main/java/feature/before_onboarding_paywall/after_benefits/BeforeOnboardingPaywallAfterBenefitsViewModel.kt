/*
 * Drives a paywall screen from billing and config data. At construction it asks the billing
 * manager for details of three configured SKUs, matches each one by SKU into a
 * PaywallSubscriptions and posts it to selectedPurchase. It also waits for the first non-empty
 * purchases list and posts that list's first element to purchase. The billing loading and error
 * streams feed loadingState, so an error and a completed purchase both clear it. purchaseSelected
 * can only act after the details have arrived, because it reads selectedPurchase.
 */
package feature.before_onboarding_paywall.after_benefits

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics as AnalyticsTracker
import unnamed.BillingManager
import unnamed.ConfigService
import unnamed.FilterOperator
import unnamed.FirstElementOperator
import unnamed.MaybeMapOperator
import unnamed.MutableLiveData
import unnamed.PaymentEvent
import unnamed.PaywallBenefitsConfig
import unnamed.PaywallSubscriptions
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.ScreenViewEvent
import unnamed.SingleMapOperator
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle

class BeforeOnboardingPaywallAfterBenefitsViewModel(
    val billingManager: BillingManager,
    val journeyData: JourneyData,
    val analytics: AnalyticsTracker,
    configService: ConfigService,
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.PAYMENT_PRELANDING) {

    val loadingState = MutableLiveData<Boolean>()
    val selectedPurchase = MutableLiveData<PaywallSubscriptions>()

    /**
     * Read from remote config once, when the view model is built, so later config changes do not
     * reach it.
     */
    val priceInfo =
        MutableLiveData(remoteConfig.get(PaywallBenefitsConfig::class).info)

    val purchase = MutableLiveData<Any>()

    init {
        val mainSingle = configService.paymentConfig().mainSingle
        val otherBest = configService.paymentConfig().otherBest
        val otherPopular = configService.paymentConfig().otherPopular
        val skus = arrayOf(mainSingle, otherBest, otherPopular)

        // The first non-empty purchases emission completes the flow.
        val firstPurchase = MaybeMapOperator(
            FirstElementOperator(
                FilterOperator(billingManager.observePurchases(), { it.isNotEmpty() }, 0)
            ),
            { it.first() },
            1
        )
            .doOnSuccess { BaseViewModel.postValue(loadingState, false) }
            .doOnSuccess { }
        subscribeMaybe(firstPurchase) { BaseViewModel.postValue(purchase, it) }.addForDisposable()

        // Each field is found by SKU equality, so the response order does not matter, and a SKU
        // missing from the response leaves its field null.
        val subscriptions = SingleMapOperator(
            billingManager.requestSkuDetails(*skus).observeOn(scheduler),
            { subscriptions ->
                PaywallSubscriptions(
                    subscriptions.find { it.sku == mainSingle },
                    subscriptions.find { it.sku == otherBest },
                    subscriptions.find { it.sku == otherPopular }
                )
            },
            1
        )
        subscribeSingle(subscriptions) { BaseViewModel.postValue(selectedPurchase, it) }.addForDisposable()

        // The error value is ignored, and any error only hides the loading indicator.
        subscribeObservable(billingManager.errorState.observeOn(scheduler)) {
            BaseViewModel.postValue(loadingState, false)
        }.addForDisposable()

        subscribeObservable(billingManager.loadingState.observeOn(scheduler)) {
            BaseViewModel.postValue(loadingState, it)
        }.addForDisposable()
    }

    override fun trackPaywallView() {
        analytics.track(PaymentEvent(headwayContext, false, journeyData.lifeGoal, 10))
        analytics.track(ScreenEvent(headwayContext, 20))
    }

    fun purchaseSelected() {
        // Does nothing while details are still loading or when the main SKU was not returned,
        // because either case leaves main null.
        selectedPurchase.value?.main?.let { subscription ->
            billingManager.purchase(subscription.sku, null)
            analytics.track(ScreenViewEvent(sourceContext, subscription.sku, 8))
            analytics.track(ScreenViewEvent(sourceContext, subscription.sku, 10))
        }
    }
}
