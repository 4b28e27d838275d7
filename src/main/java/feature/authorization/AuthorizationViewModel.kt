/*
 * Sign-in screen state. Social sign-in is enabled once, at construction, from remote config
 * combined with a region check. signIn runs the social provider use case in a coroutine and
 * reports the outcome as a Result on a one-slot event channel.
 */
package feature.authorization

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.ScreenEvent
import unnamed.SignInAnonymouslyUseCase
import unnamed.SignInBySocialAuthProviderUseCase
import unnamed.SignInParams
import unnamed.SocialAuthConfig
import unnamed.isInRussia

class AuthorizationViewModel(
    val signInBySocialAuthProviderUseCase: SignInBySocialAuthProviderUseCase,
    val signInAnonymouslyUseCase: SignInAnonymouslyUseCase,
	val analytics: Analytics,
	remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.AUTH) {
    val socialAuthEnabled = remoteConfig.get(SocialAuthConfig::class).isEnabled && isInRussia()
    val _state = LiveDataHolder<Any>()
    /**
     * Buffer capacity 1 lets one result wait until the screen collects it.
     */
    val _authResult = EventChannel<Any>(1)

	override fun onReset() {
		analytics.track(ScreenEvent(headwayContext, 8))
	}

	fun signIn(
		params: SignInParams,
        authProviderToken: String,
	) = viewModelScope.launch {
		// Any Exception from the use case turns into a failure Result on the channel instead of
		// ending the coroutine unhandled.
		try {
            signInBySocialAuthProviderUseCase.invoke(params, authProviderToken)
			_authResult.send(Result.success(Unit))
		} catch (e: Exception) {
			_authResult.send(Result.failure<Unit>(e))
		}
	}
}
