/*
 * Login screen with an email field and social sign-in buttons, where each click is passed on to
 * the view model. The view model's state, event and social-error streams are each rendered by an
 * OtpObserver, chosen by modes 0, 1 and 2. Social sign-in results return through the
 * CallbackListener methods. onWarning turns a failure payload into a message or a credential pair
 * for viewModel.signIn. onError writes a provider-tagged error into socialAuthError, and the
 * mode-2 observer then renders it.
 */
package unnamed

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.widget.SecNavigationView
import com.google.android.material.transition.MaterialSharedAxis

class LoginEmailOtpFragment : BaseScreenFragment3(R.layout.screen_login_email_social_otp),
    CallbackListener {

    override val viewModel: LoginEmailOtpViewModel by viewModel()

    private val navigationOtp by viewChild<SecNavigationView>(R.id.navigation_otp, this)
    private val svOtp by viewChild<View>(R.id.sv_otp, this)
    val tilEmailOtp by viewChild<TextInputLayout>(R.id.til_email_otp, this)
    private val etEmailOtp by viewChild<EditText>(R.id.et_email_otp, this)
    private val btnLoginOtp by viewChild<View>(R.id.btn_login_otp, this)
    private val tvLegalOtp by viewChild<TextView>(R.id.tv_legal_otp, this)
    private val btnGoogleOtp by viewChild<View>(R.id.btn_google_otp, this)
    private val btnSsoOtp by viewChild<View>(R.id.btn_sso_otp, this)
    private val btnAppleOtp by viewChild<View>(R.id.btn_apple_otp, this)

    val wrapperLoadingOtp by viewChild<View>(R.id.wrapper_loading_otp, this)

    /**
     * Created lazily on first access, and onCreate makes that first access when it registers the
     * fragment.
     */
    val signInClient by lazy { SocialSignInRegistry() }

    fun loginVM() = viewModel

    fun contentView(): View = svOtp

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registering here routes provider callbacks to onWarning and onError below.
        signInClient.register(this)
    }

    /**
     * Sets X-axis shared-axis transitions: backward ones for return and reenter, forward ones for
     * enter and exit.
     */
    override fun setupInsets(grayscale: Boolean) {
        val backward = MaterialSharedAxis(MaterialSharedAxis.X, false)
        returnTransition = backward
        reenterTransition = backward

        val forward = MaterialSharedAxis(MaterialSharedAxis.X, true)
        enterTransition = forward
        exitTransition = forward
    }

    /**
     * Calls the same viewModel.onBack as the toolbar back button, so both back paths behave the
     * same.
     */
    override fun onPrepare() = viewModel.onBack()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        navigationOtp.setOnBtnBackClickListener { viewModel.onBack() }

        // Passes the raw field text, with no trimming or checking done here.
        btnLoginOtp.setOnClickListener { viewModel.onLogin(etEmailOtp.text.toString()) }

        // Without LinkMovementMethod, taps on the privacy and terms spans built by LegalText would
        // not reach their callbacks.
        tvLegalOtp.movementMethod = LinkMovementMethod.getInstance()
        tvLegalOtp.setText(
            LegalText.build(
                requireContext(),
                onPrivacy = { viewModel.onPrivacy() },
                onTerms = { viewModel.onTerms() }
            ),
            TextView.BufferType.SPANNABLE
        )

        btnGoogleOtp.setOnClickListener { viewModel.onGoogle() }

        btnAppleOtp.setOnClickListener { viewModel.onApple() }

        btnSsoOtp.setOnClickListener { viewModel.onSso() }
    }

    /**
     * One observer class serves all three streams, and its mode argument selects the handling, so
     * each number must stay paired with its stream.
     */
    override fun observeViewModel() {
        observe(viewModel.uiState, OtpObserver(this, 0))
        observe(viewModel.uiEvent, OtpObserver(this, 1))
        observe(viewModel.socialAuthError, OtpObserver(this, 2))
    }

    /**
     * Only SimpleFailure and ProviderFailure lead to a sign-in. Any other Failure subtype is
     * silently ignored.
     */
    override fun onWarning(id: String, failure: Failure) {
        when (val given: Any = failure) {
            is SimpleFailure -> viewModel.signIn(AuthMessage(given.getMessage()))
            is ProviderFailure -> viewModel.signIn(ProviderCredentials(given.getFirst(), given.getSecond()))
        }
    }

    override fun onError(id: String, result: ResultError) {
        // Successful results return at once. For failures, only the ids GOOGLE and APPLE are
        // written to socialAuthError, and any other id is dropped.
        if (result.isSuccess()) return

        when (id) {
            "GOOGLE" -> viewModel.socialAuthError.setValue(AuthError2(AuthProvider.GOOGLE, result.getToken()))
            "APPLE" -> viewModel.socialAuthError.setValue(AuthError2(AuthProvider.APPLE, result.getToken()))
        }
    }

    override fun navigateToStart() = AuthNavigation.signedIn(this)
}
