package feature.authorization.inapp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AppBuildFlags
import unnamed.ConfigProvider
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.RemoteFlagConfig
import unnamed.ScreenEvent
import unnamed.SignInBySocialAuthProviderUseCase
import unnamed.SignInRequest
import unnamed.SocialSignInBlock

/**
 * Social-provider sign-in screen. It shares the AUTH context with the late-authorization screen.
 */
class AuthorizationInAppViewModel(
    private val signInBySocialAuthUseCase: SignInBySocialAuthProviderUseCase,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.AUTH) {
    override fun onReset() {
        analytics.reportEvent(ScreenEvent(eventContext, 8))
    }

    /**
     * Both the remote flag and the build flag must hold. The value is fixed when the view model is
     * created.
     */
    val remoteFlagEnabled: Boolean =
        ((remoteConfig as ConfigProvider).get(RemoteFlagConfig::class) as RemoteFlagConfig).authOnboardingEnabled &&
            AppBuildFlags.isFakeDebug

    val disposables = LiveDataHolder()

    val eventChannel = EventChannel(1)

    /**
     * The block is built inside a viewModelScope coroutine, so clearing the view model cancels it.
     * The returned Job lets the caller track or cancel it.
     */
    fun signIn(request: SignInRequest, token: String) = viewModelScope.launch {
        SocialSignInBlock(
                this@AuthorizationInAppViewModel,
                request,
                token
        )
    }
}
