/*
 * Loads the in-app offers for three configured SKUs and publishes them to offers in config order.
 * If billing reports an error before any offer has loaded, offers receives an empty list, so
 * observers get a value either way. It also subscribes to the first non-empty purchases list and
 * to the first true access value, and onCreate tracks the screen view.
 */
package feature.inapp_payment.horizontal

import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.ConfigService
import unnamed.FilterOperator
import unnamed.FirstElementOperator
import unnamed.MaybeMapOperator
import unnamed.MutableLiveData
import unnamed.PaymentViewEvent
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.SingleMapOperator
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle

class PaymentInAppHorizontalViewModel(
    configService: ConfigService,
    scheduler: Scheduler,
    accessManager: AccessManager,
    val analytics: Analytics,
    val billingManager: BillingManager
) : BaseViewModel(HeadwayContext.PAYMENT_IN_APP) {

    val offers = MutableLiveData<List<Subscription>>()

    init {
        val otherPopular = configService.paymentConfig().otherPopular
        val otherBest = configService.paymentConfig().otherBest
        val specialOffer = configService.paymentConfig().specialOffer
        val skus = arrayOf(otherPopular, otherBest, specialOffer)

        val subscriptions = SingleMapOperator(
            billingManager.requestSkuDetails(*skus).observeOn(scheduler),
            { subscriptions ->
                listOf(otherPopular, otherBest, specialOffer)
                    .mapNotNull { sku -> subscriptions.find { it.sku == sku } }
            },
            1
        )
        subscribeSingle(subscriptions) { BaseViewModel.postValue(offers, it) }.addForDisposable()

        val firstPurchase = MaybeMapOperator(
            FirstElementOperator(
                FilterOperator(billingManager.observePurchases().observeOn(scheduler), { it.isNotEmpty() }, 0)
            ),
            { it.first() },
            1
        )
            .doOnSuccess { }
        subscribeMaybe(firstPurchase) { }.addForDisposable()

        subscribeObservable(billingManager.errorState.observeOn(scheduler)) {
            // Offers that have already loaded are kept, and each error while none are loaded posts
            // another empty list.
            if (offers.value.isNullOrEmpty()) BaseViewModel.postValue(offers, emptyList<Subscription>())
        }.addForDisposable()

        val access = FirstElementOperator(
            FilterOperator(accessManager.observeAccess().observeOn(scheduler), { it }, 0)
        )
        subscribeMaybe(access) { }.addForDisposable()
    }

    override fun onCreate() {
        analytics.track(PaymentViewEvent(headwayContext, false, null, 30))
        analytics.track(ScreenEvent(headwayContext, 19))
    }

}
