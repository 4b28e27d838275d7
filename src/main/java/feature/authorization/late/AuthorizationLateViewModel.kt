package feature.authorization.late

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AppleIdAuth
import unnamed.AuthProvider
import unnamed.GoToAuth
import unnamed.GoogleAuth
import unnamed.AppBuildFlags
import unnamed.AuthManager
import unnamed.EventChannel
import unnamed.GoToOnBoarding
import unnamed.LiveDataHolder
import unnamed.ProviderError
import unnamed.RemoteConfig
import unnamed.RemoteFlagConfig
import unnamed.ScreenEvent
import unnamed.SignInAnonymouslyUseCase
import unnamed.SignInBySocialAuthProviderUseCase
import unnamed.SignInCompleted
import unnamed.SignInRequest

/**
 * Holds both social and anonymous sign-in use cases. Its events share the AUTH context with the
 * in-app screen, so they carry the same context.
 */
class AuthorizationLateViewModel(
    private val signInBySocialAuthUseCase: SignInBySocialAuthProviderUseCase,
    private val signInAnonymouslyUseCase: SignInAnonymouslyUseCase,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig,
    private val authManager: AuthManager,
) : BaseViewModel(HeadwayContext.AUTH) {
    override fun onReset() {
        analytics.reportEvent(ScreenEvent(headwayContext, 8))
    }

    /**
     * Evaluated once from the remote flag and the build flag. Toggling either later has no effect
     * on an existing instance.
     */
    val remoteFlagEnabled: Boolean =
            remoteConfig.get(RemoteFlagConfig::class).authOnboardingEnabled &&
                    AppBuildFlags.isFakeDebug

    val disposables = LiveDataHolder<Any>()

    val eventChannel = EventChannel<Any>(1)

    /** A sign-in under way: the screen's buttons wait. */
    val loading = LiveDataHolder(false)

    /** A provider's sign-in that failed, with its message. */
    val providerErrors = EventChannel<ProviderError>(1)

    /** What the screen opens: the email login, SSO, a legal page, or on past the sign-in. */
    val events get() = eventChannel

    /** A tap of the screen: skipping goes on without an account, the others open their screen. */
    fun dispatch(action: Any) = eventChannel.send(if (action == GoToOnBoarding) SignInCompleted else action)

    /** The flow's arguments asked for this provider's sign-in: it starts at once. */
    fun applyProvider(provider: AuthProvider) = dispatch(
        when (provider) {
            AuthProvider.GOOGLE -> GoogleAuth
            AuthProvider.APPLE -> AppleIdAuth
            else -> GoToAuth
        }
    )

    /** A user already signed in with an account has nothing to do here and goes on. */
    fun loadAuthModeFromDb() {
        if (authManager.auth().currentUser?.isAnonymous == false) eventChannel.send(SignInCompleted)
    }

    /** Signs in with the token a provider (Google or Apple) gave. */
    fun signIn(request: SignInRequest, token: String) = viewModelScope.launch {
        loading.value = true
        try {
            signInBySocialAuthUseCase(request, token)
            eventChannel.send(SignInCompleted)
        } catch (e: Exception) {
            providerErrors.send(ProviderError(request.provider, e.message))
        }
        loading.value = false
    }
}
