/*
 * Signs in with a social provider's token, routing a success to eventChannel and a failure to
 * errorChannel, while disposables holds true for the duration of the call; onReset reports a
 * screen analytics event.
 */
package feature.authorization.login_email.social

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
import unnamed.SignInByEmailProviderUseCase
import unnamed.SignInBySocialAuthProviderUseCase
import unnamed.SignInRequest

class LoginEmailWithSocialViewModel(
    private val signInBySocialAuthUseCase: SignInBySocialAuthProviderUseCase,
    private val signInByEmailUseCase: SignInByEmailProviderUseCase,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.AUTH_EMAIL_SOCIAL) {
    /**
     * Fixed at construction: true only when both the remote authOnboardingEnabled flag and
     * AppBuildFlags.isFakeDebug are true.
     */
    val remoteFlagEnabled: Boolean =
        remoteConfig.get(RemoteFlagConfig::class).authOnboardingEnabled &&
            AppBuildFlags.isFakeDebug


    val disposables = LiveDataHolder<Any>()
    val eventChannel = EventChannel<Any>(1)
    val errorChannel = EventChannel<Any>(1)

    override fun onReset() {
        analytics.reportEvent(ScreenEvent(headwayContext, 5))
    }

    fun signIn(request: SignInRequest, token: String) = viewModelScope.launch {
        disposables.value = true
        // The use case's return value goes out on eventChannel and the caught Throwable on
        // errorChannel; runCatching catches every Throwable, so a failing sign-in never escapes
        // the coroutine.
        runCatching { signInBySocialAuthUseCase(request, token) }
            .onSuccess { eventChannel.send(it) }
            .onFailure { errorChannel.send(it) }
        disposables.value = false
    }
}
