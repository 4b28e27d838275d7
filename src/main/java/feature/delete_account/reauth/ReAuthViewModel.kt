package feature.delete_account.reauth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AuthProvider
import unnamed.BuildInfo
import unnamed.DeleteUserUseCase
import unnamed.ErrorEvent
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.NavigationEvent
import unnamed.ReAuthConfig
import unnamed.ReAuthDeletedEffect
import unnamed.ReauthenticateByAuthProviderUseCase
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.emitEffect

class ReAuthViewModel(
    val reauthUseCase: ReauthenticateByAuthProviderUseCase,
    val deleteUserUseCase: DeleteUserUseCase,
    val analytics: Analytics,
    remoteConfig: RemoteConfig
) :
    BaseViewModel(HeadwayContext.DELETE_ACCOUNT_REAUTH) {

    /**
     * Read once at construction, so it needs both the remote flag and a supported build. It throws
     * ClassCastException unless remoteConfig is a RemoteConfigImpl.
     */
    val isReauthEnabled =
        ((remoteConfig as RemoteConfigImpl).getConfig(ReAuthConfig::class) as ReAuthConfig).enabled &&
            BuildInfo.isSupported()
    val isDeleteButtonVisible = LiveDataHolder<Boolean>()
    val eventDeleteState = EventChannel<NavigationEvent>(1)
    val isLoading = LiveDataHolder<Boolean>()

    suspend fun reauthenticateAndDelete() {
        assignValue(isLoading, true)
        analytics.log(AnalyticsEvent(context, 13))
        // The first onFailure only logs. The later onFailure sends the navigation event, so a
        // failed delete both logs an error and navigates.
        runCatching { deleteUserUseCase.delete() }.onFailure {
            analytics.log(ErrorEvent(context, it.message, 3))
        }.onSuccess {
            analytics.log(AnalyticsEvent(context, 16))
            emitEffect(ReAuthDeletedEffect)
        }.onFailure {
            assignValue(eventDeleteState, NavigationEvent(null, null))
        }

        assignValue(isLoading, false)
    }

    override fun onReset() {
        analytics.log(AnalyticsEvent(state, 15))
    }

    fun reauthenticate(provider: AuthProvider) = viewModelScope.launch {
        reauthUseCase.reauthenticate(provider)

        // Deletion starts only after reauthenticate returns, on the same coroutine.
        reauthenticateAndDelete()
    }
}
