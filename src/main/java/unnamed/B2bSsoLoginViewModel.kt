package unnamed

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.miretra.books.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

/**
 * SSO: the backend gives the sign-in page of the email's company, which opens in the browser and
 * comes back to the app ("exampleapp://ssoLoginResult"); an email that is none, or a failed call,
 * shows its error.
 */
class B2bSsoLoginViewModel(private val api: SsoAuthApi) : BaseViewModel(HeadwayContext.AUTH_B2B_SSO) {
    val loading = MutableStateFlow(false)
    val closeEvents = EventChannel<String>(1)
    val emailError = MutableStateFlow<Int?>(null)

    fun login(email: String) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            emailError.value = R.string.auth_email_email_error
            return
        }
        emailError.value = null
        loading.value = true
        viewModelScope.launch {
            try {
                closeEvents.send(api.getSsoUrls(email.trim(), "exampleapp://ssoLoginResult"))
            } catch (e: Exception) {
                emailError.value = R.string.b2b_sso_account_login_error
            }
            loading.value = false
        }
    }
}
