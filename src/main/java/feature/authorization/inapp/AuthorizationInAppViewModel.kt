/*
 * Signs in with a social provider's token and sends the outcome on eventChannel as a Result, while
 * disposables serves as a busy flag; onReset reports a screen analytics event.
 */
package feature.authorization.inapp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AppBuildFlags
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.RemoteFlagConfig
import unnamed.ScreenEvent
import unnamed.SignInBySocialAuthProviderUseCase
import unnamed.SignInRequest

class AuthorizationInAppViewModel(
    private val signInBySocialAuthUseCase: SignInBySocialAuthProviderUseCase,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.AUTH) {
    override fun onReset() {
        analytics.reportEvent(ScreenEvent(headwayContext, 8))
    }

    val remoteFlagEnabled: Boolean =
        remoteConfig.get(RemoteFlagConfig::class).authOnboardingEnabled &&
            AppBuildFlags.isFakeDebug

    val disposables = LiveDataHolder<Any>()

    val eventChannel = EventChannel<Any>(1)

    /**
     * runCatching turns both outcomes into a Result, so observers of eventChannel get the use
     * case's value on success and the Throwable on failure; disposables reads true only while the
     * call runs.
     */
    fun signIn(request: SignInRequest, token: String) = viewModelScope.launch {
        disposables.value = true
        eventChannel.send(runCatching { signInBySocialAuthUseCase(request, token) })
        disposables.value = false
    }
}
