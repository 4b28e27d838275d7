/*
 * Backs the in-app subscription management screen with a single LiveValue of SubscriptionInfo,
 * seeded with a default and then fed by three subscriptions. All three results go to
 * ManageInAppConsumer, told apart by index. The repository's subscription info and the account
 * stream are forwarded as they emit. The billing manager's current subscription is peeked and then
 * flat-mapped through a function that holds both the billing manager and this view model.
 */
package feature.manage_sub.inapp

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.user.SubscriptionInfo
import project.presentation.BaseViewModel

import unnamed.AccountManager
import unnamed.AccountManagerImpl
import unnamed.AnalyticsTracker
import unnamed.BillingManager
import unnamed.BillingManagerImpl
import unnamed.DefaultHandlers
import unnamed.EventHandlers
import unnamed.IndexedFunction
import unnamed.LiveValue
import unnamed.ManageInAppConsumer
import unnamed.ObjectPairFunction
import unnamed.ResultFlatMap
import unnamed.ResultPeek
import unnamed.ScreenEvent
import unnamed.SubscriptionRepository
import unnamed.SubscriptionRepositoryImpl
import unnamed.Subscriptions

/**
 * In init the three source parameters are cast to their Impl classes, so any other implementation
 * throws ClassCastException.
 */
class ManageInAppSubscriptionViewModel(
    val eventSender: AnalyticsTracker,
    appComponent: BillingManager,
    rootComponent: AccountManager,
    subscriptionSource: SubscriptionRepository,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.MANAGE_SUB) {

    val subscriptionLiveData = LiveValue<SubscriptionInfo?>()

    init {
        // Starts from a default SubscriptionInfo rather than null, so the value is set before the
        // repository first emits.
        subscriptionLiveData.update(SubscriptionInfo())

        addDisposable(
            Subscriptions.subscribeStream(
                (subscriptionSource as SubscriptionRepositoryImpl).subscriptionInfo().observeOn(scheduler),
                ManageInAppConsumer(this, 0)
            )
        )

        addDisposable(
            Subscriptions.subscribeStream(
                (rootComponent as AccountManagerImpl).accountStream().observeOn(scheduler),
                ManageInAppConsumer(this, 1)
            )
        )

        val currentSubscription = (appComponent as BillingManagerImpl)
            .currentSubscription()
            .observeOn(scheduler)
        // ResultPeek attaches EventHandlers.NONE and DefaultHandlers.EMPTY to the
        // current-subscription result before the flat map. The pair function is given appComponent
        // and this, so the follow-up step can reach both.
        addDisposable(
            Subscriptions.subscribeUpdates(
                ResultFlatMap(
                    ResultPeek(currentSubscription, EventHandlers.NONE, DefaultHandlers.EMPTY, 1),
                    IndexedFunction(19, ObjectPairFunction(14, appComponent, this))
                ),
                ManageInAppConsumer(this, 2)
            )
        )
    }

    override fun onBackPressed() {
        eventSender.track(
            ScreenEvent(headwayContext, 27)
        )
    }

}
