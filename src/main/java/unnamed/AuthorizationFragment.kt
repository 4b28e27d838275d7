/*
 * The in-app sign-in screen sets up its title, legal links, close button and four sign-in buttons.
 * Google and Apple clicks go through a lazily created SocialSignInRegistry, which is registered in
 * onCreate with this screen as its listener. Replies come back through onWarning, which starts the
 * view model's signIn, and through onError, which sends a ProviderResult on _authResult.
 * observeViewModel sends _authResult values to onAuthResult, which shows a toast or navigates on.
 * It also shows the loading overlay from _state. Email and SSO open their own screens directly.
 */
package unnamed

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.miretra.books.R
import feature.authorization.AuthorizationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthorizationFragment : BaseScreenFragment3(R.layout.screen_authorization_inapp), CallbackListener {

    // region :: Properties

    override val viewModel: AuthorizationViewModel by viewModel()

    /**
     * Each view is looked up lazily on first .value, so reading one before the view exists fails.
     * rootView serves both scrollContainer and insetsTarget.
     */
    val rootView: Lazy<View> = viewChild(R.id.sv_landing_auth, this)
    val titleText: Lazy<View> = viewChild(R.id.tv_auth_title, this)
    val legalText: Lazy<View> = viewChild(R.id.tv_legal, this)

    val googleButton: Lazy<View> = viewChild(R.id.btn_google, this)
    val appleButton: Lazy<View> = viewChild(R.id.btn_apple, this)
    val emailButton: Lazy<View> = viewChild(R.id.btn_email, this)
    val ssoButton: Lazy<View> = viewChild(R.id.btn_sso, this)

    val closeButton: Lazy<View> = viewChild(R.id.btn_close, this)

    val loadingWrapper: Lazy<View> = viewChild(R.id.wrapper_loading, this)

    /**
     * Created once per fragment. onCreate is its first use, and the same instance later starts
     * provider sign-ins.
     */
    val busRegistrar: Lazy<Any?> = lazy { SocialSignInRegistry() }

    // endregion

    // region :: Auth Methods

    override fun onError(provider: String, error: ResultError) {
        // Nothing is sent when the error reports success. Only GOOGLE and APPLE failures reach
        // _authResult, and any other provider name is ignored.
        val silent = error.isSuccess()
        val details = error.getToken()
        if (!silent) {
            if (provider == "GOOGLE") {
                viewModel._authResult.send(ProviderResult(AuthProvider.GOOGLE, details))
                return
            }
            if (provider == "APPLE") {
                viewModel._authResult.send(ProviderResult(AuthProvider.APPLE, details))
            }
        }
    }

    /**
     * AuthProvider.valueOf throws IllegalArgumentException for a name that is no constant. Any
     * failure type other than the two below throws NoWhenBranchMatchedException.
     */
    override fun onWarning(provider: String, result: Failure) {
        // Both token shapes start the same sign-in in the view model's scope rather than the
        // view's.
        when (val token = result as Any) {
            is SimpleFailure -> viewModel.signIn(SignInParams(AuthProvider.valueOf(provider)), token.getMessage())

            is ProviderFailure -> viewModel.signIn(SignInParams(AuthProvider.valueOf(provider)), token.getFirst())

            else -> throw NoWhenBranchMatchedException()
        }
    }

    // endregion

    // region :: Internal Methods

    override fun observeViewModel() {
        // The overlay shows only when the state is exactly true; false or null hides it.
        observeWithLifecycle(viewModel._state) { loadingWrapper.value.setVisible(it == true) }
        observe(viewModel._authResult) { onAuthResult(it) }
    }

    /**
     * Registering here, before the view exists, lets replies to startProviderSignIn reach onError
     * and onWarning.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        (busRegistrar.value as SocialSignInRegistry).register(this)
    }

    override fun onStart() {
        super.onStart()
        // onReset runs on every start, not only the first.
        viewModel.onReset()
    }

    /** A provider's sign-in that failed says so; a sign-in that ended opens the app, or says why it failed. */
    private fun onAuthResult(result: Any?) {
        // Any value other than these two types is ignored.
        when {
            result is ProviderResult -> Toast.makeText(requireContext(), R.string.error_auth_provider, Toast.LENGTH_LONG).show()
            result is Result<*> && result.isSuccess -> navigateToStart()
            // exceptionOrNull is never null here, because the branch above took every success.
            result is Result<*> -> Toast.makeText(requireContext(), AuthErrors.messageOf(result.exceptionOrNull()!!), Toast.LENGTH_LONG).show()
        }
    }

    override fun navigateToStart() = AuthNavigation.signedIn(this)

    /** Starts the sign-in of this provider; its client answers through this screen's callbacks. */
    fun startProviderSignIn(provider: String) = (busRegistrar.value as SocialSignInRegistry).start(provider)

    override fun onViewCreated(v: View, bundle: Bundle?) {
        super.onViewCreated(v, bundle)

        // Binding views
        closeButton.value.setOnClickListener { AuthNavigation.back(this) }

        (titleText.value as TextView).setHtmlText(R.string.auth_title, R.attr.colorPrimary)

        (legalText.value as TextView).movementMethod = LinkMovementMethod.getInstance()
        (legalText.value as TextView).setText(
            LegalText.build(requireContext(), LegalLinkLambda(this, 0), LegalLinkLambda(this, 1)),
            TextView.BufferType.SPANNABLE
        )

        // These strings must match the names onError compares against and the names
        // AuthProvider.valueOf accepts.
        googleButton.value.setOnClickListener { startProviderSignIn("GOOGLE") }
        appleButton.value.setOnClickListener { startProviderSignIn("APPLE") }
        // Email and SSO skip the registry and navigate straight to their screens.
        emailButton.value.setOnClickListener { AuthNavigation.open(this, AuthNavigation.loginEmail()) }
        ssoButton.value.setOnClickListener { AuthNavigation.open(this, AuthNavigation.b2bSso()) }
    }

    fun scrollContainer(): View = rootView.value

    fun insetsTarget(): View = rootView.value

    // endregion
}
