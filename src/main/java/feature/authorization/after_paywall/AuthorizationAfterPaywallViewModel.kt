/*
 * Runs social sign-in for the screen shown after the paywall. launchAuthorization raises a loading
 * flag and calls the provider sign-in use case in viewModelScope. It then publishes the wrapped
 * outcome on a one-slot event channel and lowers the flag. onReset only logs a screen analytics
 * event.
 */
package feature.authorization.after_paywall

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AuthProvider as SocialAuthProvider
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.ScreenEvent
import unnamed.SignInAnonymouslyUseCase
import unnamed.SignInBySocialAuthProviderUseCase
import unnamed.SignInRequest

class AuthorizationAfterPaywallViewModel(
    private val signInBySocialAuthProviderUseCase: SignInBySocialAuthProviderUseCase,
    private val signInAnonymouslyUseCase: SignInAnonymouslyUseCase,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.AUTH) {

    val loadingState = LiveDataHolder<Any>()
    val progressState = EventChannel<Any>(1)

    override fun onReset() {
        analytics.logEvent(ScreenEvent(headwayContext, 8))
    }

    // Runs the sign-in for the chosen provider in the view model's coroutine scope
    fun launchAuthorization(provider: SocialAuthProvider, source: String): Job = viewModelScope.launch {
        loadingState.value = true
        // runCatching turns a thrown sign-in error into a failed Result, so an outcome is sent
        // either way and loadingState is set back to false afterwards.
        progressState.send(runCatching { signInBySocialAuthProviderUseCase(SignInRequest(provider), source) })
        loadingState.value = false
    }
}
