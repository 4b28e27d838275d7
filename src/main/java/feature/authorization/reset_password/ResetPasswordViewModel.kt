/*
 * Sends a restore request for an email and exposes its progress through isLoading, its success
 * through emailSent and its failure through error. restore sets the flags before it launches the
 * use case in viewModelScope, so the screen reacts before the call returns; onReset reports a
 * screen analytics event.
 */
package feature.authorization.reset_password

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AppBuildFlags
import unnamed.AuthErrors
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.RemoteFlagConfig
import unnamed.RestoreEmailUseCase
import unnamed.ScreenEvent

class ResetPasswordViewModel(
    private val restoreEmailUseCase: RestoreEmailUseCase,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.AUTH_RESET_PASS) {
    val remoteFlagEnabled: Boolean =
            remoteConfig.get(RemoteFlagConfig::class).authOnboardingEnabled &&
                    AppBuildFlags.isFakeDebug

    val disposables = LiveDataHolder<Any>()

    val eventChannel = EventChannel<Any>(1)
    val errorChannel = EventChannel<Any>(1)

    /** The reset message went out; the error (a string) of a reset that failed; a reset under way. */
    val emailSent = LiveDataHolder(false)
    /**
     * Holds the value from AuthErrors.messageOf for the last failed restore, and null otherwise.
     */
    val error = LiveDataHolder<Int?>(null)
    val isLoading = LiveDataHolder(false)
    val eventFlow get() = eventChannel

    fun postEvent(channel: EventChannel<Any>, event: Any) = channel.send(event)

    /** Asks for the message that lets the owner of this email set a new password. */
    fun restore(email: String) {
        isLoading.value = true
        // Clearing it first keeps an earlier failure from showing while a retry runs.
        error.value = null
        viewModelScope.launch {
            try {
                restoreEmailUseCase(email)
                // Nothing in restore sets emailSent back to false, so it stays true after a later
                // failure.
                emailSent.value = true
            } catch (e: Exception) {
                error.value = AuthErrors.messageOf(e)
            }
            isLoading.value = false
        }
    }

    override fun onReset() {
        analytics.reportEvent(ScreenEvent(headwayContext, 11))
    }
}
