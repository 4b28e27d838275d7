package feature.authorization.after_paywall

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.AuthorizationViewEvent
import unnamed.SignInAnonymouslyUseCase
import unnamed.SignInBySocialAuthProviderUseCase
import unnamed.SocialAuthProvider
import unnamed.a00
import unnamed.dq8
import unnamed.lu9
import unnamed.o46
import unnamed.x67

/**
 * Sign-in screen shown after the paywall. Its events are logged under the AUTH context given to
 * the base class.
 */
class AuthorizationAfterPaywallViewModel(
    private val signInBySocialAuthProviderUseCase: SignInBySocialAuthProviderUseCase,
    private val signInAnonymouslyUseCase: SignInAnonymouslyUseCase,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.AUTH) {

    val loadingState = lu9<Any>()
    val progressState = o46<Any>(1)

    override fun trackScreenShown() {
        // headwayContext is the AUTH value passed to the base class, so this view event is tagged
        // AUTH.
        analytics.logEvent(AuthorizationViewEvent(headwayContext, 8))
    }

    // Runs the sign-in for the chosen provider in the view model's coroutine scope
    fun launchAuthorization(provider: SocialAuthProvider, source: String): dq8 =
        x67.Y(x67.R(this), null, 0, a00(this, provider, source, null), 3)
}
