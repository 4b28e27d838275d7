package unnamed

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.miretra.books.R

class AuthorizationFragment : BaseAuthFragment(R.layout.screen_authorization_inapp, 6), SignInCallbacks {

    // region :: Properties

    val viewModelLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactory(this, OwnerSource(this, 4), 4))

    val rootView: LazyView = FragmentViews.bind(R.id.sv_landing_auth, this)
    val titleText: LazyView = FragmentViews.bind(R.id.tv_auth_title, this)
    val legalText: LazyView = FragmentViews.bind(R.id.tv_legal, this)

    val googleButton: LazyView = FragmentViews.bind(R.id.btn_google, this)
    val appleButton: LazyView = FragmentViews.bind(R.id.btn_apple, this)
    val emailButton: LazyView = FragmentViews.bind(R.id.btn_email, this)
    val ssoButton: LazyView = FragmentViews.bind(R.id.btn_sso, this)

    val closeButton: LazyView = FragmentViews.bind(R.id.btn_close, this)

    val loadingWrapper: LazyView = FragmentViews.bind(R.id.wrapper_loading, this)

    /**
     * Created lazily, then registered in onCreate before any view exists.
     */
    val busRegistrar: Lazy<Any?> = lazy(AuthScreenAction(this, 4))

    val layoutHelper: LayoutHelper = LayoutHelper(0)

    // endregion

    // region :: Auth Methods

    override fun onSignInError(provider: String, error: SignInError) {
        // Silent errors are never posted.
        val silent = error.silent
        val details = error.details
        if (!silent) {
            // Only GOOGLE and APPLE post a failure; any other provider name is ignored.
            if (provider == "GOOGLE") {
                getViewModel().errors.post(SignInFailure(SignInProvider.GOOGLE, details))
                return
            }
            if (provider == "APPLE") {
                getViewModel().errors.post(SignInFailure(SignInProvider.APPLE, details))
            }
        }
    }

    override fun onSignInResult(provider: String, result: SignInResult) {
        // Both token shapes start the same sign-in task in the view model's scope rather than the
        // view's.
        when (result) {
            is SingleTokenResult -> {
                val model = getViewModel()
                val credential = SingleTokenCredential(result.token)
                KtUtils.launch(
                    ScopeProviders.viewModelScope(model), null, null,
                    SignInTask(10, null, model, credential), 3
                )
            }

            is TokenPairResult -> {
                val model = getViewModel()
                val credential = TokenPairCredential(result.token, result.secret)
                KtUtils.launch(
                    ScopeProviders.viewModelScope(model), null, null,
                    SignInTask(10, null, model, credential), 3
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    // endregion

    // region :: Internal Methods

    override fun observeViewModel() {
        // Screen state and errors use the same observer class; the last argument, 1 or 0, selects
        // which one.
        observe(getViewModel().screenState, AuthObserver(this, 1))
        observe(getViewModel().errors, AuthObserver(this, 0))
    }

    override fun onCreate(bundle: Bundle?) {
        // The base onCreate runs before the registrar is registered.
        super.onCreate(bundle)
        (busRegistrar.value as ResultRegistrar).register(this)
    }

    override fun trackScreenView() {
        val model = getViewModel()
        model.sendEvent(model.eventContext, AuthorizationViewed)
    }

    override fun onViewCreated(v: View, bundle: Bundle?) {
        super.onViewCreated(v, bundle)

        // Binding views
        ViewInsets.applyTo(closeButton.value as View, AuthInsetsCallback(4))
        (closeButton.value as View).setOnClickListener(AuthClickListener(this, 0))

        // The title's highlighted part uses colorPrimary.
        TextStyling.setHighlightedText(titleText.value as TextView, R.string.auth_title, R.attr.colorPrimary)

        (legalText.value as TextView).movementMethod = LinkMovementMethod.getInstance()
        (legalText.value as TextView).setText(
            LegalText.build(requireContext(), AuthScreenAction(this, 2), AuthScreenAction(this, 3)),
            TextView.BufferType.SPANNABLE
        )

        (googleButton.value as View).setOnClickListener(AuthClickListener(this, 1))
        (appleButton.value as View).setOnClickListener(AuthClickListener(this, 2))
        (emailButton.value as View).setOnClickListener(AuthClickListener(this, 3))
        (ssoButton.value as View).setOnClickListener(AuthClickListener(this, 4))
    }

    override fun getViewModel(): AuthorizationViewModel = viewModelLazy.value as AuthorizationViewModel

    /**
     * The same root view serves as both the scroll container and the insets target.
     */
    override fun scrollContainer(): View = rootView.value as View

    override fun insetsTarget(): View = rootView.value as View

    // endregion
}
