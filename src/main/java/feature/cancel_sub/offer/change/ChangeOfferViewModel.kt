package feature.cancel_sub.offer.change

import project.analytics.events.HeadwayContext
import project.billing.entities.SubscriptionState
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingRepository
import unnamed.ConfigProvider
import unnamed.ConfigSnapshot
import unnamed.LiveDataHolder
import unnamed.OfferCallback
import unnamed.RemoteConfig
import unnamed.ResultHandler
import unnamed.RxExtensions
import unnamed.SubscriptionEvent
import unnamed.bx7
import unnamed.vn5

class ChangeOfferViewModel(
    private val billingManager: BillingManager,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig,
    scheduler: bx7
) : BaseViewModel(HeadwayContext.PAYMENT_CHANGE_OFFER) {

    val disposables = LiveDataHolder()

    /**
     * The plan is read once at construction, and offers are requested for this plan only.
     */
    val planId: String = ((remoteConfig as ConfigProvider).get(ConfigSnapshot::class) as ConfigSnapshot).plan

    /**
     * Stays null until assigned, so readers must handle the null case.
     */
    var subscriptionState: SubscriptionState? = null
    var selectedOfferId: String? = null

    init {
        // billingManager must be a BillingRepository, or construction throws ClassCastException.
        val billing = billingManager as BillingRepository
        // The offers list is observed on scheduler, wrapped by vn5 with handler 9, mapped with
        // handler 10, then bound to callback 2.
        addDisposable(
                RxExtensions.bindTo(
                        vn5(billing.offersList(planId).observeOn(scheduler), ResultHandler(9, OfferCallback(this, 0)))
                                .map(ResultHandler(10, OfferCallback(this, 1))),
                        OfferCallback(this, 2)
                )
        )

        // A second, independent subscription for subscription state, also observed on scheduler.
        addDisposable(
                RxExtensions.bindStreamTo(billing.subscriptionState.observeOn(scheduler), OfferCallback(this, 3))
        )
    }

    override fun onReset() {
        analytics.reportEvent(SubscriptionEvent(eventContext, 22))
    }
}
