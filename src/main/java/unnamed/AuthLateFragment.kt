/*
 * Offers late sign-in through Google, Apple, email or SSO, or skipping to onboarding, and sends
 * every tap as an event to the shared AuthLateViewModel. The lifecycle binder registers this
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
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.viewModelScope
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel

class AuthLateFragment : BaseFragment(R.layout.screen_authorization_late, 6), CallbackListener {
    private val viewModel by sharedStateViewModel<AuthLateViewModel>()
    private val scrollView: View by FragmentViews.lazyView(R.id.sv_landing_auth, this)
    private val titleView: TextView by FragmentViews.lazyView(R.id.tv_landing_auth_title, this)
    private val legalText: TextView by FragmentViews.lazyView(R.id.tv_legal, this)
    private val googleButton: View by FragmentViews.lazyView(R.id.btn_google, this)
    private val appleButton: View by FragmentViews.lazyView(R.id.btn_apple, this)
    private val emailButton: View by FragmentViews.lazyView(R.id.btn_email, this)
    private val ssoButton: View by FragmentViews.lazyView(R.id.btn_sso, this)
    private val logoView: View by FragmentViews.lazyView(R.id.iv_logo, this)
    private val skipButton: View by FragmentViews.lazyView(R.id.btn_skip, this)
    private val loadingWrapper: View by FragmentViews.lazyView(R.id.wrapper_loading, this)

    /**
     * Built lazily from this fragment and bound in onCreate, before any view is created.
     */
    private val lifecycleBinder by lazy {
        LifecycleBinder(this)
    }

    private val resultHolder = ResultHolder(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleBinder.bind(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The skip button sits at the bottom, so it takes the navigation bar inset as padding; the
        // logo takes the status bar inset at its top.
        skipButton.onWindowApplyInsets { target, insets ->
            target.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        }
        logoView.onWindowApplyInsets { target, insets ->
            target.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        }

        skipButton.setOnClickListener { screenViewModel().dispatch(GoToOnBoarding) }

        SpannableUtils.setAccentText(titleView, R.string.auth_late_title, R.attr.colorPrimary)
        // Needed for the clickable spans in the legal text to respond to taps; the two lambdas
        // dispatch the terms and privacy events.
        legalText.movementMethod = LinkMovementMethod.getInstance()
        legalText.setText(
            LegalTextBuilder.build(requireContext(),
                { screenViewModel().dispatch(OpenTerms) },
                { screenViewModel().dispatch(OpenPrivacyPolicy) }),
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

    override fun screenViewModel() = viewModel

    override fun contentView() = scrollView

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
            Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun scrollableView() = scrollView

    override fun onError(provider: String, error: ResultError) {
        // Cancelled results post nothing. Only the provider strings "GOOGLE" and "APPLE" post an
        // error, and any other value is dropped.
        if (!error.isCancelled) {
            when (provider) {
                "GOOGLE" -> {
                    screenViewModel().providerErrors.post(ProviderError(AuthProvider.GOOGLE, error.message))
                }
                "APPLE" -> {
                    screenViewModel().providerErrors.post(ProviderError(AuthProvider.APPLE, error.message))
                }
            }
        }
    }

    override fun onWarning(
        t: String,
        failure: Failure
    ) {
        // A token failure starts sign-in with just the token, and a code failure with both token
        // and code; other failure types do nothing.
        when (failure) {
            is TokenFailure -> {
                val authViewModel = screenViewModel()
                val request = TokenAuthRequest(failure.token)
                authViewModel.viewModelScope.launch { authViewModel.signIn(request) }
            }
            is CodeFailure -> {
                val authViewModel = screenViewModel()
                val request = CodeAuthRequest(failure.token, failure.code)
                authViewModel.viewModelScope.launch { authViewModel.signIn(request) }
            }
        }
    }
}
