/*
 * Holds the email shown on the infographics confirmation screen. It listens to the current user on
 * the given scheduler, hands each value with this view model to ViewModelCallback, and logs
 * ScreenEvent 16 when onReset runs.
 */
package feature.infographic_upsell.email.confirm

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.LiveDataHolder
import unnamed.RxUtils
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.UserManager
import unnamed.UserManagerImpl
import unnamed.UserPropertiesStore
import unnamed.ViewModelCallback

class InfographicsUpsellEmailConfirmViewModel(
    userManager: UserManager,
    val userPropertiesStore: UserPropertiesStore,
    scheduler: Scheduler,
    val analytics: Analytics
) : BaseViewModel(
    HeadwayContext.INFOGRAPHICS
) {
    val emailState = LiveDataHolder<String>()

    init {
        // The cast throws ClassCastException if the UserManager passed in is not a
        // UserManagerImpl.
        val user = (userManager as UserManagerImpl).currentUser()
            .observeOn(scheduler)
        addDisposable(RxUtils.subscribeFlowable(user, ViewModelCallback(this, 22)))
    }

    override fun onReset() {
        analytics.log(
            ScreenEvent(context, 16)
        )
    }
}
