package unnamed

import android.util.Patterns
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.EmailAuthProvider
import com.miretra.books.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

/**
 * The email login of the one-time code: an email whose account has a password goes on to that
 * password, any other email is mailed a code (the sign-in backend's) and goes on to type it.
 */
class LoginEmailOtpViewModel(
    private val authManager: AuthManager,
    private val codes: EmailCodeBackend,
) : BaseViewModel(HeadwayContext.AUTH_EMAIL_OTP) {
    val uiState = LiveDataHolder(AuthScreenState())
    val uiEvent = EventChannel<Any>(1)
    val socialAuthError = LiveDataHolder<AuthError2>()

    fun onBack() = uiEvent.send(NavigateBack)
    fun onTerms() = uiEvent.send(OpenTerms)
    fun onPrivacy() = uiEvent.send(OpenPrivacyPolicy)
    fun onGoogle() = uiEvent.send(GoogleAuth)
    fun onApple() = uiEvent.send(AppleIdAuth)
    fun onSso() = uiEvent.send(SsoAuth)

    fun onLogin(email: String) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            uiState.value = AuthScreenState(error = R.string.auth_email_email_error)
            return
        }
        uiState.value = AuthScreenState(loading = true)
        viewModelScope.launch {
            try {
                val methods = authManager.auth().fetchSignInMethodsForEmail(email).await().signInMethods
                if (EmailAuthProvider.EMAIL_PASSWORD_SIGN_IN_METHOD in methods) {
                    uiEvent.send(EmailPasswordLogin(email))
                } else {
                    codes.sendCode(email)
                    uiEvent.send(EmailCodeSent(email))
                }
                uiState.value = AuthScreenState()
            } catch (e: Exception) {
                uiState.value = AuthScreenState(error = AuthErrors.messageOf(e))
            }
        }
    }

    /** Signs in with what a provider gave: a Google ID token, or Apple's token and its nonce. */
    fun signIn(credential: Any) {
        val token = (credential as? AuthMessage)?.getMessage() ?: (credential as ProviderCredentials).getFirst()
        uiState.value = AuthScreenState(loading = true)
        addDisposable(authManager.signInWithGoogle(token).subscribe(
            { uiState.value = AuthScreenState(); uiEvent.send(SignInCompleted) },
            { uiState.value = AuthScreenState(error = AuthErrors.messageOf(it)) },
        ))
    }
}

/** A provider's sign-in failed: the provider and its message. */
data class AuthError2(val authProvider: AuthProvider, val message: String?)

/** A code went to [email]: its code screen opens. */
data class EmailCodeSent(val email: String)

/** The account of [email] has a password: its password login opens. */
data class EmailPasswordLogin(val email: String)

/** What a sign-in screen's controls ask for. */
object OpenTerms
object OpenPrivacyPolicy
object GoogleAuth
object AppleIdAuth
object GoToAuth
object SsoAuth
object GoToOnBoarding

/** The one-time code's email login: kind 0 its state, 1 its events, 2 a provider's failed sign-in. */
class OtpObserver(private val screen: LoginEmailOtpFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as AuthScreenState
                screen.wrapperLoadingOtp.setVisible(state.loading)
                screen.tilEmailOtp.error = state.error?.let { screen.getString(it) }
            }
            1 -> AuthNavigation.onEvent(screen, value, screen.signInClient)
            else -> Toast.makeText(screen.requireContext(), R.string.error_auth_provider, Toast.LENGTH_LONG).show()
        }
    }
}

/** A provider's sign-in on the late sign-in failed: the provider and its message. */
data class ProviderError(val provider: AuthProvider, val message: String?)
