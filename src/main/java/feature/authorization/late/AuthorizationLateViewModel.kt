package feature.authorization.late

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AnonymousSignInBlock
import unnamed.Analytics
import unnamed.AppBuildFlags
import unnamed.ConfigProvider
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.RemoteFlagConfig
import unnamed.ScreenEvent
import unnamed.SignInAnonymouslyUseCase
import unnamed.SignInBySocialAuthProviderUseCase
import unnamed.SignInRequest

/**
 * Holds both social and anonymous sign-in use cases. Its events share the AUTH context with the
 * in-app screen, so they carry the same context.
 */
class AuthorizationLateViewModel(
    private val signInBySocialAuthUseCase: SignInBySocialAuthProviderUseCase,
    private val signInAnonymouslyUseCase: SignInAnonymouslyUseCase,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.AUTH) {
    override fun onReset() {
        analytics.reportEvent(ScreenEvent(eventContext, 8))
    }

    /**
     * Evaluated once from the remote flag and the build flag. Toggling either later has no effect
     * on an existing instance.
     */
    val remoteFlagEnabled: Boolean =
            ((remoteConfig as ConfigProvider).get(RemoteFlagConfig::class) as RemoteFlagConfig).authOnboardingEnabled &&
                    AppBuildFlags.isFakeDebug

    val disposables = LiveDataHolder()

    val eventChannel = EventChannel(1)

    /**
     * Builds an AnonymousSignInBlock rather than a social one, with the same request and token. It
     * runs in viewModelScope and is cancelled when the view model is cleared.
     */
    fun signIn(request: SignInRequest, token: String) = viewModelScope.launch {
        AnonymousSignInBlock(
                this@AuthorizationLateViewModel,
                request,
                token
        )
    }
}
