/*
 * Binds the sign-in layout to LoginEmailViewModel: onViewCreated wires the navigation bar and the
 * two buttons to EmailOtpClickListener, and onViewReady observes the view model's authState and
 * events. State drives the loading overlay and the error display, and each event becomes an
 * AuthNavigation call, so this fragment renders state and navigates on events.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import com.miretra.books.R
import feature.authorization.login_email.LoginEmailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.widget.SecNavigationView
import com.google.android.material.transition.MaterialSharedAxis

/** The password login of an email that has an account with a password: the email comes filled in. */
class EmailOtpFragment : BaseScreenFragment3(R.layout.screen_login_email_otp) {

    override val viewModel: LoginEmailViewModel by viewModel()

    private val navigationView: SecNavigationView by viewChild(R.id.navigation_login_email_otp, this)
    private val scrollView: View by viewChild(R.id.sv_login_email_otp, this)
    /**
     * These three stay as plain Lazy fields, so callers reach each view through value.
     */
    @JvmField val emailLayout: Lazy<TextInputLayout> = viewChild(R.id.til_email_otp, this)
    @JvmField val emailInput: Lazy<EditText> = viewChild(R.id.et_email_otp, this)
    @JvmField val passwordLayout: Lazy<TextInputLayout> = viewChild(R.id.til_password_otp, this)
    val passwordInput: EditText by viewChild(R.id.et_password_otp, this)
    private val loginButton: View by viewChild(R.id.btn_login_otp, this)
    private val restoreButton: View by viewChild(R.id.btn_restore_otp, this)
    private val loadingWrapper: View by viewChild(R.id.wrapper_loading_otp, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The index is all that tells these listeners apart: 0 on back, 1 on the bar's other
        // button, 2 on login, 3 on restore.
        navigationView.setOnBtnBackClickListener(EmailOtpClickListener(this, 0))
        navigationView.setOnBtnClickListener(EmailOtpClickListener(this, 1))

        // The email comes prefilled from the arguments, so the user only has to type the password.
        emailInput.value.setText(arguments?.getString("EMAIL"))

        // Focus goes to the password, the one field left to fill.
        passwordInput.requestFocusAndUpdateInsets(false)

        loginButton.setOnClickListener(EmailOtpClickListener(this, 2))
        restoreButton.setOnClickListener(EmailOtpClickListener(this, 3))
    }

    override fun onPrepare() {
        // Emits NavigateBack on the view model's navigation stream instead of navigating here.
        getPresenter().emit(getPresenter().navigation, NavigateBack)
    }

    /** The sign-in's state shows on the form; its events leave the screen or open another. */
    override fun onViewReady() {
        super.onViewReady()
        observe(getPresenter().authState) { state: AuthScreenState ->
            loadingWrapper.setVisible(state.loading)
            // Password and email errors show on their own input layouts, any other error id shows
            // as a long toast, and null changes nothing.
            when (state.error) {
                null -> Unit
                R.string.error_auth_pass -> passwordLayout.value.error = getString(state.error)
                R.string.error_auth_email -> emailLayout.value.error = getString(state.error)
                else -> Toast.makeText(requireContext(), state.error, Toast.LENGTH_LONG).show()
            }
        }
        // NoOpHolder.INSTANCE opens account creation and DismissHolder opens password reset; any
        // other event is ignored.
        observe(getPresenter().events) { event: Any ->
            when (event) {
                SignInCompleted -> AuthNavigation.signedIn(this)
                NavigateBack -> AuthNavigation.back(this)
                NoOpHolder.INSTANCE -> AuthNavigation.open(this, AuthNavigation.createAccount())
                DismissHolder -> AuthNavigation.open(this, AuthNavigation.resetPassword())
            }
        }
    }

    fun getPresenter(): LoginEmailViewModel = viewModel

    /**
     * Enter and exit share one MaterialSharedAxis, and reenter and return share another; the two
     * differ only in the boolean flag.
     */
    override fun setupInsets(grayscale: Boolean) {
        // With forward false the X-axis slide runs backward, the direction used when this screen
        // is popped or shown again.
        MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
            returnTransition = this
            reenterTransition = this
        }

        MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
            enterTransition = this
            exitTransition = this
        }
    }
}
