package feature.delete_account.reauth_email

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.DeleteUserUseCase
import unnamed.ErrorEvent
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.ReauthEmailDeletedEffect
import unnamed.SignInByEmailProviderUseCase
import unnamed.emitEffect

class ReauthEmailViewModel(
    val signInViaEmailUseCase: SignInByEmailProviderUseCase,
    val deleteUserUseCase: DeleteUserUseCase,
    val analytics: Analytics
) :
    BaseViewModel(HeadwayContext.DELETE_ACCOUNT_REAUTH_EMAIL) {

    val isDeleteButtonVisible = LiveDataHolder<Boolean>()
    val eventDeleteState = EventChannel<Any?>(1)
    val isLoading = LiveDataHolder<Boolean>()

    suspend fun reauthenticateAndDelete() {
        assignValue(isLoading, true)
        analytics.log(AnalyticsEvent(context, 13))
        // A failure is logged first and then sends null on eventDeleteState. A success logs and
        // emits ReauthEmailDeletedEffect instead.
        runCatching { deleteUserUseCase.delete() }.onFailure {
            analytics.log(ErrorEvent(context, it.message, 3))
        }.onSuccess {
            analytics.log(AnalyticsEvent(context, 16))
            emitEffect(ReauthEmailDeletedEffect)
        }.onFailure {
            assignValue(eventDeleteState, null)
        }

        // Reached on both outcomes, because runCatching holds the exception.
        assignValue(isLoading, false)
    }

    override fun onReset() {
        analytics.log(AnalyticsEvent(context, 14))
    }
}
