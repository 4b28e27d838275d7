package feature.authorization.login_email

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AppBuildFlags
import unnamed.AuthErrors
import unnamed.AuthScreenState
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.RemoteFlagConfig
import unnamed.ScreenEvent
import unnamed.SignInByEmailProviderUseCase
import unnamed.SignInCompleted

class LoginEmailViewModel(
    private val signInByEmailUseCase: SignInByEmailProviderUseCase,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.AUTH_EMAIL) {
    /**
     * Requires both the remote onboarding flag and the build flag. It is computed only once, at
     * construction.
     */
    val remoteFlagEnabled: Boolean =
            remoteConfig.get(RemoteFlagConfig::class).authOnboardingEnabled &&
                    AppBuildFlags.isFakeDebug

    val disposables = LiveDataHolder<Any>()
    val eventChannel = EventChannel<Any>(1)

    /** Whether a sign-in is under way, and the error of the last one. */
    val authState = LiveDataHolder(AuthScreenState())

    /** What the screen does once: go back, open another screen, or go on after the sign-in. */
    val events get() = eventChannel
    val navigation get() = eventChannel
    @JvmField val baseContext = headwayContext

    fun <T> emit(channel: EventChannel<T>, event: T) = channel.send(event)

    fun postEvent(context: HeadwayContext, event: Any) = eventChannel.send(event)

    /** Signs in to the account of this email with this password. */
    fun login(email: String, password: String) {
        authState.value = AuthScreenState(loading = true)
        viewModelScope.launch {
            try {
                signInByEmailUseCase(email, password)
                authState.value = AuthScreenState()
                eventChannel.send(SignInCompleted)
            } catch (e: Exception) {
                authState.value = AuthScreenState(error = AuthErrors.messageOf(e))
            }
        }
    }

    override fun onReset() {
        // Uses the AUTH_EMAIL context, with the same event number as the social email screen.
        analytics.reportEvent(ScreenEvent(headwayContext, 5))
    }
}
