/*
 * Offers late sign-in through Google, Apple, email or SSO, or skipping to onboarding, and sends
 * every tap as an event to the shared AuthorizationLateViewModel. The lifecycle binder registers this
 * fragment, whose onError and onWarning receive provider results. Errors become provider-error
 * posts that are shown as toasts, while token or code failures start a sign-in in the view model's
 * scope. A loading flag from the view model shows the overlay and disables buttons while work
 * runs.
 */
package unnamed

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.viewModelScope
import com.miretra.books.R
import kotlinx.coroutines.launch
import feature.authorization.late.AuthorizationLateViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AuthLateFragment : BaseFragment(R.layout.screen_authorization_late, 6), CallbackListener {
    override val viewModel by activityViewModel<AuthorizationLateViewModel>()
    private val scrollView: View by viewChild(R.id.sv_landing_auth, this)
    private val titleView: TextView by viewChild(R.id.tv_landing_auth_title, this)
    private val legalText: TextView by viewChild(R.id.tv_legal, this)
    private val googleButton: View by viewChild(R.id.btn_google, this)
    private val appleButton: View by viewChild(R.id.btn_apple, this)
    private val emailButton: View by viewChild(R.id.btn_email, this)
    private val ssoButton: View by viewChild(R.id.btn_sso, this)
    private val logoView: View by viewChild(R.id.iv_logo, this)
    private val skipButton: View by viewChild(R.id.btn_skip, this)
    private val loadingWrapper: View by viewChild(R.id.wrapper_loading, this)

    /**
     * Built lazily from this fragment and bound in onCreate, before any view is created.
     */
    private val lifecycleBinder by lazy {
        SocialSignInRegistry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleBinder.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The skip button sits at the bottom, so it takes the navigation bar inset as padding; the
        // logo takes the status bar inset at its top.
        ViewCompat.setOnApplyWindowInsetsListener(skipButton) { target, insets ->
            target.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(logoView) { target, insets ->
            target.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        skipButton.setOnClickListener { screenViewModel().dispatch(GoToOnBoarding) }

        titleView.setHtmlText(R.string.auth_late_title, R.attr.colorPrimary)
        // Needed for the clickable spans in the legal text to respond to taps; the two lambdas
        // dispatch the terms and privacy events.
        legalText.movementMethod = LinkMovementMethod.getInstance()
        legalText.setText(
            LegalTextBuilder.build(requireContext(),
                { screenViewModel().dispatch(OpenPrivacyPolicy) },
                { screenViewModel().dispatch(OpenTerms) }),
            TextView.BufferType.SPANNABLE
        )
        googleButton.setOnClickListener {
            screenViewModel().dispatch(GoogleAuth)
        }
        appleButton.setOnClickListener {
            screenViewModel().dispatch(AppleIdAuth)
        }
        emailButton.setOnClickListener {
            screenViewModel().dispatch(GoToAuth)
        }
        ssoButton.setOnClickListener {
            screenViewModel().dispatch(SsoAuth)
        }
    }

    fun screenViewModel() = viewModel

    fun contentView() = scrollView

    override fun loadData() {
        val authViewModel = screenViewModel()
        // Loading the auth mode is a suspend call, so it runs in the view model's scope rather
        // than the view's.
        authViewModel.viewModelScope.launch { authViewModel.loadAuthModeFromDb() }
    }

    override fun observeViewModel() {
        // Shows the overlay and disables the Google, Apple, email and skip buttons while loading,
        // and enables them again when loading ends.
        observe(screenViewModel().loading) { loading ->
            loadingWrapper.isVisible = loading
            googleButton.isEnabled = !loading
            appleButton.isEnabled = !loading
            emailButton.isEnabled = !loading
            skipButton.isEnabled = !loading
        }
        observe(screenViewModel().providerErrors) { error ->
            Toast.makeText(requireContext(), error.message ?: getString(R.string.error_auth_provider), Toast.LENGTH_SHORT).show()
        }
        observe(screenViewModel().events) { event -> AuthNavigation.onEvent(this, event, lifecycleBinder) }
    }

    fun scrollableView() = scrollView

    override fun onError(provider: String, error: ResultError) {
        // Cancelled results post nothing. Only the provider strings "GOOGLE" and "APPLE" post an
        // error, and any other value is dropped.
        if (!error.isSuccess()) {
            when (provider) {
                "GOOGLE" -> {
                    screenViewModel().providerErrors.send(ProviderError(AuthProvider.GOOGLE, error.getToken()))
                }
                "APPLE" -> {
                    screenViewModel().providerErrors.send(ProviderError(AuthProvider.APPLE, error.getToken()))
                }
            }
        }
    }

    override fun onWarning(
        t: String,
        failure: Failure
    ) {
        // Either shape starts sign-in with its ID token, which is all the sign-in takes; other
        // failure types do nothing.
        when (val given: Any = failure) {
            is SimpleFailure -> {
                val authViewModel = screenViewModel()
                val request = SignInRequest(AuthProvider.valueOf(t))
                authViewModel.signIn(request, given.getMessage())
            }
            is ProviderFailure -> {
                val authViewModel = screenViewModel()
                val request = SignInRequest(AuthProvider.valueOf(t))
                authViewModel.signIn(request, given.getFirst())
            }
        }
    }

    override fun navigateToStart() = AuthNavigation.signedIn(this)
}
