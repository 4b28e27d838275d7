/*
 * Signs a user up by email and password and then sets a display name, publishing the outcome
 * through authorizeResp and a busy flag through processState. createAccount raises the flag, runs
 * both use cases in order in viewModelScope, stores the result, then lowers the flag.
 */
package feature.authorization.create_account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AppBuildFlags
import unnamed.Analytics
import unnamed.AuthErrors
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.RemoteFlagConfig
import unnamed.ScreenEvent
import unnamed.SignUpByEmailProviderUseCase
import unnamed.UpdateDisplayNameUseCase

class CreateAccountViewModel(
    private val signUpByEmailUseCase: SignUpByEmailProviderUseCase,
    private val updateDisplayNameUseCase: UpdateDisplayNameUseCase,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.AUTH_CREATE) {
    /**
     * Fixed at construction: true only when the remote authOnboardingEnabled flag and
     * AppBuildFlags.isFakeDebug are both true.
     */
    val remoteFlagEnabled: Boolean =
            remoteConfig.get(RemoteFlagConfig::class).authOnboardingEnabled &&
                    AppBuildFlags.isFakeDebug

    val disposables = LiveDataHolder<Any>()

    val eventChannel = EventChannel<Any>(1)

    /** The answer of the last sign-up: the account is made, or the error (a string) it failed with. */
    val authorizeResp = LiveDataHolder<Result<Int?>>()

    /** Whether a sign-up is under way. */
    val processState = LiveDataHolder(false)

    val navigator get() = eventChannel

    fun navigate(channel: EventChannel<Any>, event: Any) = channel.send(event)

    /** Makes the account, signs in to it and gives it the name. */
    fun createAccount(name: String, email: String, password: String) {
        processState.value = true
        viewModelScope.launch {
            authorizeResp.value = try {
                signUpByEmailUseCase(email, password)
                // A blank name skips the rename, and "  Ann " is saved as "Ann". A failure here
                // also reaches the catch, so an error is reported even though the account exists.
                if (name.isNotBlank()) updateDisplayNameUseCase(name.trim())
                Result.success(null)
            } catch (e: Exception) {
                // A failure still arrives as success, carrying the value from
                // AuthErrors.messageOf; a null inside means the account was made.
                Result.success(AuthErrors.messageOf(e))
            }
            processState.value = false
        }
    }

    override fun onReset() {
        analytics.reportEvent(ScreenEvent(headwayContext, 6))
    }
}
