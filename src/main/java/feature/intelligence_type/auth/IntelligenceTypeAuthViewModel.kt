/*
 * Holds the auth screen state for the intelligence type flow: a loading flag and one-off auth
 * errors. It logs an auth screen view when the screen is shown. A static helper routes to an
 * authorized or unauthorized destination based on a success flag.
 */
package feature.intelligence_type.auth

import feature.intelligence_type.IntelligenceTypeHeadwayContext

import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.AppScheduler
import unnamed.AuthEvents
import unnamed.AuthProvider
import unnamed.AuthScreenViewEvent
import unnamed.AuthService
import unnamed.BaseScheduler
import unnamed.LiveEvent
import unnamed.LiveState
import unnamed.Navigation

class IntelligenceTypeAuthViewModel(
    val authenticator: AuthService,
    val interactor: Analytics,
    tracker: AppScheduler,
    events: AuthEvents
) : BaseViewModel(IntelligenceTypeHeadwayContext.AUTH_INTELLIGENCE_TYPE) {
    /**
     * The constructor takes an AppScheduler but exposes it only as a BaseScheduler.
     */
    val tracker: BaseScheduler = tracker
    val isLoading = LiveState<Boolean>()
    val authErrors = LiveEvent<AuthError>()

    /**
     * Both fields are optional, so an error may carry a provider, a message, both or neither.
     */
    data class AuthError(val authProvider: AuthProvider? = null, val message: String? = null)

    override fun onScreenShown() {
        AuthScreenViewEvent(screen).also(interactor::log)
    }

    companion object {
        @JvmStatic
        fun navigate(model: IntelligenceTypeAuthViewModel, success: Boolean) {
            // Both branches pass the same model and context; only the route changes.
            if (success) {
                Navigation.navigate(model, AuthRoute.Authorized, model.context)
            } else {
                Navigation.navigate(model, AuthRoute.Unauthorized, model.context)
            }
        }
    }
}
