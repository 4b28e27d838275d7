/*
 * Screen offering several sign-in routes and a skip option, feeding every outcome into
 * PurchaseViewModel. Button taps start the provider flows. Token results come back through
 * onAuthResult and post an AuthRequest, while SSO or login-and-password results come through
 * onSignInResult and launch a sign-in coroutine on the view model. Observers for button state and
 * auth requests are attached in onViewReady.
 */
package unnamed

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.miretra.books.R
import kotlinx.coroutines.launch

class LateAuthFragment() : BaseFragment2(R.layout.screen_authorization_late, 6), AuthResultListener {
    /**
     * This lazy is unsynchronized, so it must first be read from a single thread.
     */
    private val purchaseViewModel: PurchaseViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProducer(this, OwnerProducer(this, 4), 4),
    )
    private val scrollView: View by lazyView(R.id.sv_landing_auth, this)
    private val headlineAuth: TextView by lazyView(R.id.tv_landing_auth_title, this)
    private val legal: TextView by lazyView(R.id.tv_legal, this)
    private val googleButton: View by lazyView(R.id.btn_google, this)
    private val appleButton: View by lazyView(R.id.btn_apple, this)
    private val emailButton: View by lazyView(R.id.btn_email, this)
    private val ssoButton: View by lazyView(R.id.btn_sso, this)
    private val logoView: View by lazyView(R.id.iv_logo, this)
    private val skipButton: View by lazyView(R.id.btn_skip, this)
    private val loading: View by lazyView(R.id.wrapper_loading, this)
    /**
     * Held as a Lazy so the sign-in client is built only when G first reads it.
     */
    private val mSignInClient = lazy { SignIn(this) }
    private val knownExperts = WeakDelegateList(0)

    override val presenter: PurchaseViewModel
        get() = purchaseViewModel

    /**
     * Both edge views resolve to the same scroll container.
     */
    override val endView: View
        get() = scrollView

    override val startView: View?
        get() = scrollView

    override fun G(savedInstanceState: Bundle?) {
        super.G(savedInstanceState)
        // Registers this fragment with the sign-in client in G, ahead of the view setup done in S.
        mSignInClient.value.register(this)
    }

    override fun onAuthResult(
        provider: String,
        outcome: AuthOutcome,
    ) {
        // A cancelled outcome ends here without posting any request.
        if (outcome.isCancelled) return

        // Only GOOGLE and APPLE map to a request; any other provider string is ignored.
        when (provider) {
            "GOOGLE" -> presenter.authRequests.post(AuthRequest(AuthProvider.GOOGLE, outcome.idToken))
            "APPLE" -> presenter.authRequests.post(AuthRequest(AuthProvider.APPLE, outcome.idToken))
        }
    }

    override fun onSignInResult(
        requestCode: String,
        result: SignInResult,
    ) {
        // Both known branches launch signIn in the view model's scope, so the call is tied to the
        // view model rather than this view; any other result type throws.
        when (result) {
            is SsoSignIn -> {
                val viewModel = presenter
                val request = SsoLogin(result.token)
                viewModel.viewModelScope.launch { viewModel.signIn(request) }
            }
            is CredentialSignIn -> {
                val viewModel = presenter
                val request = CredentialLogin(result.login, result.password)
                viewModel.viewModelScope.launch { viewModel.signIn(request) }
            }
            else ->
                throw NoWhenBranchMatchedException()
        }
    }

    override fun S(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.S(view, savedInstanceState)

        skipButton.disableShortPressEffect(ViewEffect(6))
        logoView.disableShortPressEffect(ViewEffect(9))

        skipButton.setOnClickListener { presenter.skipAuth() }

        headlineAuth.setHtmlText(R.string.auth_late_title, R.attr.colorPrimary)
        // Link movement makes the terms and privacy spans react to taps, and SPANNABLE stores the
        // text as Spannable.
        legal.movementMethod = LinkMovementMethod.getInstance()
        legal.setText(Y().buildLegalText(::openTerms, ::openPrivacy), TextView.BufferType.SPANNABLE)
        googleButton.setOnClickListener { googleSignIn(this) }
        appleButton.setOnClickListener { appleSignIn(this) }
        emailButton.setOnClickListener { emailSignIn(this) }
        ssoButton.setOnClickListener { samlSignIn(this) }
    }

    override fun onViewPrepared() {
        val viewModel = presenter
        viewModel.viewModelScope.launch { viewModel.onStart() }
    }

    override fun onViewReady() {
        // Each observer forwards every emitted value to the matching handler on this fragment.
        presenter.isButtonDisabled.observe { isButtonDisabled(it) }
        presenter.authRequests.observe { handleAuthRequest(it) }
    }

}
