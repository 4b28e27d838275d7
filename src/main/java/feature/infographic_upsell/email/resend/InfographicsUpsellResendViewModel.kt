package feature.infographic_upsell.email.resend

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.FlowableMapper
import unnamed.LiveDataHolder
import unnamed.MapperFunction
import unnamed.RxUtils
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.UserManager
import unnamed.UserManagerImpl
import unnamed.UserMapper
import unnamed.UserPropertiesStore
import unnamed.ViewModelCallback

class InfographicsUpsellResendViewModel(
    userManager: UserManager,
    userPropertiesStore: UserPropertiesStore,
    scheduler: Scheduler,
    val analytics: Analytics
) : BaseViewModel(
    HeadwayContext.INFOGRAPHICS
) {

    val resendState = LiveDataHolder<String>()

    init {
        // A stored email wins; the user stream is only subscribed when the stored email is empty.
        if (userPropertiesStore.email().isEmpty()) {
            // Nothing stored locally, so take it from the current user.
            val user = (userManager as UserManagerImpl).currentUser()
            val mapped = FlowableMapper(user, MapperFunction(18, UserMapper.INSTANCE), 0)
                .subscribeOn(scheduler)
            autoDispose(RxUtils.subscribeFlowable(mapped, ViewModelCallback(this, 23)))
        } else {
            // Set synchronously, so resendState already has a value when init returns.
            resendState.value = userPropertiesStore.email()
        }
    }

    override fun onReset() {
        analytics.log(
            ScreenEvent(context, 18)
        )
    }
}
