package feature.infographic_upsell.email.resend

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import unnamed.Analytics
import unnamed.BookResultFieldNames
import unnamed.EventChannel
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
            val mapped = user.map(MapperFunction(18, UserMapper.INSTANCE))
                .subscribeOn(scheduler)
            addDisposable(RxUtils.subscribeFlowable(mapped, ViewModelCallback(this, 23)))
        } else {
            // Set synchronously, so resendState already has a value when init returns.
            resendState.value = userPropertiesStore.email()
        }
    }

    /** The address the infographics went to, as the screen shows it. */
    val email: Flow<String> get() = resendState.asFlow()

    /** What leaves the screen: its back press, a resend (back to the address) and its call to action. */
    val pending: EventChannel<Any> get() = registry

    fun send(channel: EventChannel<Any>, event: Any) = channel.send(event)

    fun onResendClicked() = send(pending, BookResultFieldNames)

    fun onCtaClicked() = send(pending, BookResultFieldNames)

    override fun onReset() {
        analytics.log(
            ScreenEvent(context, 18)
        )
    }
}
