/*
 * The one-time code screen: the user types the code sent to an email, and may verify it, resend it
 * or go back. Its view model is made with the email from the arguments. Every input and button
 * becomes an OtpEvent passed to viewModel.onEvent, and nothing else changes on a tap. The view
 * model answers on two streams: uiState, which redraws the loader, the error and both buttons, and
 * events, which AuthNavigation turns into moves between screens.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.miretra.books.R
import feature.authorization.otp.OtpEvent
import feature.authorization.otp.OtpViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import project.widget.SecNavigationView

/** The one-time code's screen: the code mailed to the email of its arguments ("EMAIL"). */
class OtpViewModelHolder : BaseScreenFragment3(R.layout.screen_login_email_code) {
    /**
     * The email is read from the argument "EMAIL" when the view model is first made and is handed
     * to it as its one parameter. requireArguments throws if the fragment was given no arguments,
     * and a missing key passes null.
     */
    override val viewModel: OtpViewModel by viewModel { parametersOf(requireArguments().getString("EMAIL")) }

    private val navigation: SecNavigationView by viewChild(R.id.navigation_otp_code, this)
    private val sentTo: TextView by viewChild(R.id.tv_otp_code_email, this)
    private val codeLayout: TextInputLayout by viewChild(R.id.til_otp_code, this)
    private val codeInput: EditText by viewChild(R.id.et_otp_code, this)
    private val verifyButton: View by viewChild(R.id.btn_otp_code_verify, this)
    private val resendButton: Button by viewChild(R.id.btn_otp_code_resend, this)
    private val loading: View by viewChild(R.id.wrapper_loading_otp_code, this)

    /**
     * The navigation bar's back button calls this too, so both ways back send the same Back event
     * and leave the decision to the view model.
     */
    override fun onPrepare() = viewModel.onEvent(OtpEvent.Back)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sentTo.text = getString(R.string.auth_otp_sent, viewModel.recipient)
        navigation.setOnBtnBackClickListener { onPrepare() }
        // Each edit sends the whole current text, not the change. Whether the code is complete is
        // judged by the view model and comes back as isCodeComplete.
        codeInput.doAfterTextChanged { viewModel.onEvent(OtpEvent.CodeChanged(it.toString())) }
        codeInput.requestFocusAndUpdateInsets(false)
        verifyButton.setOnClickListener { viewModel.onEvent(OtpEvent.Verify) }
        resendButton.setOnClickListener { viewModel.onEvent(OtpEvent.Resend) }
    }

    override fun observeViewModel() {
        // Every state sets all the controls again, so the screen keeps no state of its own between
        // updates.
        observe(viewModel.uiState) { state: OtpUiState ->
            loading.setVisible(state.isLoading)
            // With no error resource in the state the error is set to null, which clears the one
            // shown before.
            codeLayout.error = state.errorMessageStringRes?.let { getString(it) }
            verifyButton.isEnabled = state.isCodeComplete
            resendButton.isEnabled = state.canResend
            // While resending is not allowed, the button is disabled and shows the wait. For
            // example, resendSeconds of 42 fills auth_otp_resend_in with 42.
            resendButton.text = if (state.canResend) getString(R.string.auth_otp_resend)
            else getString(R.string.auth_otp_resend_in, state.resendSeconds)
        }
        // Events are passed as they come, with this fragment and a null third argument, to
        // AuthNavigation, which picks the next screen.
        observe(viewModel.events) { event: Any -> AuthNavigation.onEvent(this, event, null) }
    }
}
