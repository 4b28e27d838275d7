/*
 * Drives the delete-account screen that asks the user to sign in again. reauthenticate launches a
 * coroutine that first awaits reauthUseCase and only then calls reauthenticateAndDelete. That
 * method raises isLoading, logs analytics around the delete, emits ReAuthDeletedEffect on success,
 * posts a NavigationEvent to eventDeleteState on failure, and then clears isLoading.
 */
package feature.delete_account.reauth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AnalyticsEvent7
import unnamed.AnalyticsEvent8
import unnamed.AuthProvider
import unnamed.DeleteUserUseCase
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.NavigationEvent
import unnamed.ReAuthConfig
import unnamed.ReAuthDeletedEffect
import unnamed.ReauthenticateByAuthProviderUseCase
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.assignValue
import unnamed.emitEffect

class ReAuthViewModel(
    val reauthUseCase: ReauthenticateByAuthProviderUseCase,
    val deleteUserUseCase: DeleteUserUseCase,
    val analytics: Analytics,
    remoteConfig: RemoteConfig
) :
    BaseViewModel(HeadwayContext.DELETE_ACCOUNT_REAUTH) {

    /**
     * Read once when the view model is built. The cast requires the injected RemoteConfig to be a
     * RemoteConfigImpl, or construction throws ClassCastException.
     */
    val isReauthEnabled =
        ((remoteConfig as RemoteConfigImpl).getConfig(ReAuthConfig::class) as ReAuthConfig).enabled
    val isDeleteButtonVisible = LiveDataHolder<Boolean>()
    val eventDeleteState = EventChannel<NavigationEvent>(1)
    val isLoading = LiveDataHolder<Boolean>()

    suspend fun reauthenticateAndDelete() {
        assignValue(isLoading, true)
        analytics.log(AnalyticsEvent8(context, 12))
        // On a failed delete, both onFailure blocks run in chain order: the error message is
        // logged first, then the failure event is posted. onSuccess runs only when delete returns
        // normally.
        runCatching { deleteUserUseCase.delete() }.onFailure {
            analytics.log(AnalyticsEvent7(context, it.message, 0))
        }.onSuccess {
            analytics.log(AnalyticsEvent8(context, 15))
            emitEffect(ReAuthDeletedEffect)
        }.onFailure {
            assignValue(eventDeleteState, NavigationEvent(null, null))
        }

        assignValue(isLoading, false)
    }

    override fun onReset() {
        analytics.log(AnalyticsEvent8(state, 14))
    }

    fun reauthenticate(provider: AuthProvider) = viewModelScope.launch {
        reauthUseCase.reauthenticate(provider)

        reauthenticateAndDelete()
    }
}
