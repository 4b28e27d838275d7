package unnamed

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputLayout
import com.miretra.books.R
import kotlinx.coroutines.launch
import project.widget.SecNavigationView

class LoginEmailOtpFragment : BaseFragment2(R.layout.screen_login_email_social_otp, 6),
    OtpEventListener {

    /**
     * NONE skips locking, so the view model must only be first read from one thread.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, OwnerProducer(this, 10), 24))

    /**
     * The cast runs on every access and throws if the factory built another type.
     */
    private val viewModel: SearchViewModel
        get() = viewModelLazy.value as SearchViewModel

    private val navigationOtp by findView<SecNavigationView>(R.id.navigation_otp, this)
    private val svOtp by findView<View>(R.id.sv_otp, this)
    private val tilEmailOtp by findView<TextInputLayout>(R.id.til_email_otp, this)
    private val etEmailOtp by findView<EditText>(R.id.et_email_otp, this)
    private val btnLoginOtp by findView<View>(R.id.btn_login_otp, this)
    private val tvLegalOtp by findView<TextView>(R.id.tv_legal_otp, this)
    private val btnGoogleOtp by findView<View>(R.id.btn_google_otp, this)
    private val btnSsoOtp by findView<View>(R.id.btn_sso_otp, this)
    private val btnAppleOtp by findView<View>(R.id.btn_apple_otp, this)

    private val wrapperLoadingOtp by findView<View>(R.id.wrapper_loading_otp, this)

    private val signInClient by lazy { SignInClient(this) }

    private val screenOptions = ScreenOptions(0)

    override fun loginVM() = viewModel

    override fun contentView(): View = svOtp
    override fun bottomView(): View? = null

    override fun G(bundle: Bundle?) {
        super.G(bundle)
        // Registering here routes provider callbacks to onSignInEvent and onSignInResult below.
        signInClient.addListener(this)
    }

    override fun setupTransitions() {
        val fadeOut = AxisTransition(0, false)
        f0(fadeOut)
        g0(fadeOut)

        val fadeIn = AxisTransition(0, true)
        e0(fadeIn)
        d0(fadeIn)
    }

    override fun applyScreenStyle() {
        FontLoader.load(this, OtpGate)
    }

    override fun S(view: View, bundle: Bundle?) {
        super.S(view, bundle)

        navigationOtp.setOnBtnBackClickListener { viewModel.onBack() }

        btnLoginOtp.setOnClickListener { viewModel.onLogin() }

        // Without LinkMovementMethod the clickable spans in the legal text ignore taps; SPANNABLE
        // keeps those spans.
        tvLegalOtp.movementMethod = LinkMovementMethod.getInstance()
        tvLegalOtp.setText(
            PaymentComponents.buildLegalText(
                context = Y(),
                onTermsClicked = { viewModel.onTerms() },
                onPrivacyClicked = { viewModel.onPrivacy() }
            ),
            TextView.BufferType.SPANNABLE
        )

        btnGoogleOtp.setOnClickListener { viewModel.onGoogle() }

        btnAppleOtp.setOnClickListener { viewModel.onApple() }

        btnSsoOtp.setOnClickListener { viewModel.onSso() }
    }

    override fun observeViewModel() {
        observe(viewModel.uiState, OtpObserver(this, 0))
        observe(viewModel.uiEvent, OtpObserver(this, 1))
        observe(viewModel.socialAuthError, OtpObserver(this, 2))
    }

    override fun onSignInEvent(provider: String, event: OtpEvent) {
        when (event) {
            is TokenEvent -> {
                val credential = TokenCredential(event.token)
                // Launched in viewModelScope, so the sign-in is cancelled with the view model, not
                // with this fragment's view.
                viewModel.viewModelScope.launch { viewModel.signIn(credential) }
            }
            is TokenPairEvent -> {
                val credential = TokenPairCredential(event.token, event.secondToken)
                viewModel.viewModelScope.launch { viewModel.signIn(credential) }
            }
        }
    }

    override fun onSignInResult(provider: String, signInResult: OtpResult) {
        val err = signInResult.error
        val result = signInResult.result
        // Success returns here; only failed results become social auth errors.
        if (result) return

        // Matching is exact and case-sensitive; any other provider string reports nothing.
        when (provider) {
            "GOOGLE" -> viewModel.socialAuthError.k(AuthError2(AuthProvider.GOOGLE, err))
            "APPLE" -> viewModel.socialAuthError.k(AuthError2(AuthProvider.APPLE, err))
        }
    }

}
