package feature.authorization.otp

import androidx.lifecycle.viewModelScope
import com.miretra.books.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AuthErrors
import unnamed.AuthManager
import unnamed.EmailCodeBackend
import unnamed.EventChannel
import unnamed.NavigateBack
import unnamed.OtpUiState
import unnamed.SignInCompleted

/** What the one-time code's screen asks for. */
sealed interface OtpEvent {
    data class CodeChanged(val code: String) : OtpEvent
    object Verify : OtpEvent
    object Resend : OtpEvent
    object Back : OtpEvent
}

/**
 * The one-time code mailed to [recipient]: the right code signs in to the account of that email
 * (made if it has none), a wrong one shows its error; a new code can be asked for once the
 * countdown ends.
 */
class OtpViewModel(
    val recipient: String,
    private val authManager: AuthManager,
    private val codes: EmailCodeBackend,
) : BaseViewModel(HeadwayContext.AUTH_EMAIL_SOCIAL_OTP_CODE) {
    val uiState = MutableStateFlow(OtpUiState())
    val events = EventChannel<Any>(1)
    private var countdown: Job? = null

    init {
        startCountdown()
    }

    fun onEvent(event: OtpEvent) {
        when (event) {
            // Non-digits are removed before the limit of 4 is applied.
            is OtpEvent.CodeChanged -> uiState.update {
                it.copy(code = event.code.filter(Char::isDigit).take(4), errorMessageStringRes = null)
            }
            OtpEvent.Verify -> verify()
            OtpEvent.Resend -> if (uiState.value.canResend) {
                codes.sendCode(recipient)
                startCountdown()
            }
            OtpEvent.Back -> events.send(NavigateBack)
        }
    }

    private fun verify() {
        val state = uiState.value
        if (!state.isCodeComplete) return
        uiState.update { it.copy(isLoading = true, errorMessageStringRes = null) }
        viewModelScope.launch {
            val token = codes.verify(recipient, state.code)
            try {
                checkNotNull(token)
                authManager.auth().signInWithCustomToken(token).await()
                uiState.update { it.copy(isLoading = false) }
                events.send(SignInCompleted)
            } catch (e: Exception) {
                val error = if (token == null) R.string.auth_otp_invalid_code else AuthErrors.messageOf(e)
                uiState.update { it.copy(isLoading = false, errorMessageStringRes = error) }
            }
        }
    }

    /** Resend becomes possible only when the countdown reaches 0. */
    private fun startCountdown() {
        countdown?.cancel()
        countdown = viewModelScope.launch {
            for (seconds in 60 downTo 0) {
                uiState.update { it.copy(resendSeconds = seconds, canResend = seconds == 0) }
                if (seconds > 0) delay(1000)
            }
        }
    }
}
