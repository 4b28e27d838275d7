/*
 * Deletes the account after an email sign-in step, following the same sequence as the
 * provider-based screen. isLoading is raised, the delete runs under runCatching, success logs and
 * emits ReauthEmailDeletedEffect, and failure logs the message and posts null to eventDeleteState.
 * isLoading is cleared afterwards on either outcome.
 */
package feature.delete_account.reauth_email

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AnalyticsEvent7
import unnamed.AnalyticsEvent8
import unnamed.DeleteUserUseCase
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.ReauthEmailDeletedEffect
import unnamed.SignInByEmailProviderUseCase
import unnamed.assignValue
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
        analytics.log(AnalyticsEvent8(context, 12))
        runCatching { deleteUserUseCase.delete() }.onFailure {
            analytics.log(AnalyticsEvent7(context, it.message, 0))
        }.onSuccess {
            analytics.log(AnalyticsEvent8(context, 15))
            emitEffect(ReauthEmailDeletedEffect)
        }.onFailure {
            // The channel is typed Any?, and the failure carries no data here, so a bare null is
            // what gets posted.
            assignValue(eventDeleteState, null)
        }

        assignValue(isLoading, false)
    }

    override fun onReset() {
        analytics.log(AnalyticsEvent8(context, 13))
    }
}
