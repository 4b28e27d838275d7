/*
 * Feeds a manage-subscription screen from three streams: the current user, the access state and
 * the purchases list. Each is observed on the given scheduler and delivered with this view model
 * to ManageSubscriptionFunction under a separate index. The purchases stream is cut to its first
 * value and then flat-mapped through ViewModelTransform with the billing manager, so later
 * purchase updates never reach the screen. Every subscription is registered with addDisposable.
 */
package feature.manage_sub

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.FlatMapSingleOperator
import unnamed.LiveDataHolder
import unnamed.ManageSubscriptionFunction
import unnamed.MapperFunction
import unnamed.RxUtils
import unnamed.Scheduler
import unnamed.ScreenEvent
import project.entity.user.SubscriptionInfo
import project.billing.entities.Subscription
import unnamed.UserManager
import unnamed.ViewModelTransform
import java.util.Date

class ManageInAppSubscriptionViewModel(
    val analytics: Analytics,
    billingManager: BillingManager,
    accessManager: AccessManager,
    userManager: UserManager,
    scheduler: Scheduler
) : BaseViewModel(
    HeadwayContext.MANAGE_SUB
) {

    val subscriptionState = LiveDataHolder<SubscriptionInfo>()

    /** The plan of the user's current purchase, once the store has it. */
    val planState = LiveDataHolder<Subscription>()

    init {
        // Placeholder until a stream fills it: an empty string, two false flags and Date(0L), the
        // epoch.
        subscriptionState.value = SubscriptionInfo("", false, Date(0L), false)

        val user = userManager.currentUser()
            .observeOn(scheduler)
        addDisposable(RxUtils.subscribeFlowable(user, ManageSubscriptionFunction(this, 0)))

        val accessState = accessManager.access()
            .observeOn(scheduler)
        addDisposable(RxUtils.subscribeFlowable(accessState, ManageSubscriptionFunction(this, 1)))

        val billing = billingManager
        val subscriptions = billing.purchases()
            .observeOn(scheduler)
            .firstOrError()
        val details = FlatMapSingleOperator(
            subscriptions,
            MapperFunction(19, ViewModelTransform(4, billing, this))
        )
        addDisposable(RxUtils.subscribeObservable(details, ManageSubscriptionFunction(this, 2)))
    }

    override fun onReset() {
        analytics.log(
            ScreenEvent(headwayContext, 1)
        )
    }


}
