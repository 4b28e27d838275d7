package feature.manage_sub

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.FlatMapSingleOperator
import unnamed.LiveDataHolder
import unnamed.ManageSubscriptionFunction
import unnamed.MapperFunction
import unnamed.RxUtils
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.SubscriptionInfo
import unnamed.UserManager
import unnamed.UserManagerImpl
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

    init {
        // Placeholder shown until the streams emit: empty string and Date(0L), the epoch.
        subscriptionState.value = SubscriptionInfo("", false, false, Date(0L), true)

        val user = (userManager as UserManagerImpl).currentUser()
            .observeOn(scheduler)
        autoDispose(RxUtils.subscribeFlowable(user, ManageSubscriptionFunction(this, 0)))

        val accessState = accessManager.accessState()
            .observeOn(scheduler)
        autoDispose(RxUtils.subscribeFlowable(accessState, ManageSubscriptionFunction(this, 1)))

        // Throws ClassCastException unless billingManager is a BillingManagerImpl, as do the other
        // casts for their managers.
        val billing = billingManager as BillingManagerImpl
        val subscriptions = billing.subscriptions()
            .observeOn(scheduler)
            .firstOrError()
        // The subscriptions value is turned into a Single built from billing and this view model,
        // and its result goes to the callback.
        val details = FlatMapSingleOperator(
            subscriptions,
            MapperFunction(19, ViewModelTransform(4, billing, this))
        )
        autoDispose(RxUtils.subscribeObservable(details, ManageSubscriptionFunction(this, 2)))
    }

    override fun onReset() {
        analytics.log(
            ScreenEvent(screenContext, 1)
        )
    }


}
