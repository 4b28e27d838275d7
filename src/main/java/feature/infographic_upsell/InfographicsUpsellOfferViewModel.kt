/*
 * Keeps an offer screen's state in step with the user's access and the store's purchases. Both
 * streams are moved to the given scheduler and passed, with this view model, to OfferFunction, and
 * their subscriptions end with the view model through autoDispose.
 */
package feature.infographic_upsell

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.LiveDataHolder
import unnamed.OfferFunction
import unnamed.OfferState
import unnamed.RemoteConfig
import unnamed.RxUtils
import unnamed.Scheduler
import unnamed.autoDispose

class InfographicsUpsellOfferViewModel(
    val remoteConfig: RemoteConfig,
    val scheduler: Scheduler,
    val accessManager: AccessManager,
    val analytics: Analytics,
    val billingManager: BillingManager
) : BaseViewModel(
    HeadwayContext.PAYMENT_OFFER
) {
    /**
     * Starts as OfferState(false, null, null), so observers get a value before either stream
     * emits.
     */
    val offerState = LiveDataHolder(OfferState(false, null, null))

    init {
        val accessState = accessManager.access()
            .observeOn(scheduler)
        autoDispose(RxUtils.subscribeFlowable(accessState, OfferFunction(this, 0)))

        // The cast needs a BillingManagerImpl; any other BillingManager throws ClassCastException
        // here.
        val purchases = (billingManager as BillingManagerImpl).purchases()
            .observeOn(scheduler)
        autoDispose(RxUtils.subscribeObservable(purchases, OfferFunction(this, 1)))
    }

}
