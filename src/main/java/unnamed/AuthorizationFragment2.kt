/*
 * Runs the in-app authorization screen, where a user picks Google, Apple, email or SSO sign-in. In
 * onCreate the fragment registers itself with observerHolder. onViewCreated wires window insets,
 * the HTML title, the tappable legal text and the click listeners. onViewPrepared resets the
 * presenter's screenState to InitialAuthState. onViewReady subscribes to presenter.uiState and
 * presenter.socialTokens. Results from outside arrive through onSignInResult, which pushes
 * provider tokens into socialTokens, and onSsoResult, which launches an SSO action in the view
 * model's scope. Views are bound through FragmentViews.bind and read by casting getValue().
 */
package unnamed

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.miretra.books.R

class AuthorizationFragment2 : BaseFragment2(
    R.layout.screen_authorization_inapp,
    6,
),
    SsoResultListener {

    /**
     * With LazyThreadSafetyMode.NONE the view model is built on first access without locking. The
     * first read must therefore come from one thread, here the fragment's lifecycle callbacks.
     */
    override val presenter: AuthViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProducer(this, FragmentOwnerProducer(this, 3), 3),
    )

    val svLandingAuth = FragmentViews.bind(R.id.sv_landing_auth, this)
    val tvAuthTitle = FragmentViews.bind(R.id.tv_auth_title, this)
    val tvLegal = FragmentViews.bind(R.id.tv_legal, this)
    val btnGoogle = FragmentViews.bind(R.id.btn_google, this)
    val btnApple = FragmentViews.bind(R.id.btn_apple, this)
    val btnEmail = FragmentViews.bind(R.id.btn_email, this)
    val btnSso = FragmentViews.bind(R.id.btn_sso, this)
    val btnClose = FragmentViews.bind(R.id.btn_close, this)
    val wrapperLoading = FragmentViews.bind(R.id.wrapper_loading, this)

    /**
     * startView and endView resolve to the same bound view, so BaseFragment2 gets one view for
     * both ends.
     */
    override val startView: View
        get() = svLandingAuth.getValue() as View

    override val endView: View
        get() = svLandingAuth.getValue() as View

    /**
     * Created on first access, which is the register call in onCreate.
     */
    private val observerHolder: ResultObserverHost by lazy(AuthFragmentCallback(this, 4))

    val countHolder = CountHolder(0)

    /**
     * Writing InitialAuthState each time the view is prepared means a recreated view never shows a
     * state left over from an earlier view.
     */
    override fun onViewPrepared() {
        val viewModel: BaseViewModel = presenter
        viewModel.update(viewModel.screenState, InitialAuthState)
    }

    override fun onViewReady() {
        observe(presenter.uiState, AuthStateObserver(this, 1))
        observe(presenter.socialTokens, AuthStateObserver(this, 0))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Registration happens in onCreate, before any view exists, so the holder is already
        // registered when the view is built.
        observerHolder.register(this)
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)

        // Insets go onto the close button's margins, so the button is moved by insets through its
        // margins rather than its padding.
        val closeButton = btnClose
        (closeButton.getValue() as View).setApplyInsetsToMargins(InsetsAdjuster(4))
        (closeButton.getValue() as View).setOnClickListener(AuthClickListener(this, 0))

        (tvAuthTitle.getValue() as TextView).setHtmlText(
            R.string.auth_title,
            R.attr.colorPrimary,
        )

        val legal = tvLegal
        (legal.getValue() as TextView).movementMethod = LinkMovementMethod.getInstance()
        val text = buildLegalText(
            requireContext(),
            AuthFragmentCallback(this, 2),
            AuthFragmentCallback(this, 3),
        )
        (legal.getValue() as TextView).setText(text, TextView.BufferType.SPANNABLE)

        (btnGoogle.getValue() as View).setOnClickListener(AuthClickListener(this, 1))
        (btnApple.getValue() as View).setOnClickListener(AuthClickListener(this, 2))
        (btnEmail.getValue() as View).setOnClickListener(AuthClickListener(this, 3))
        (btnSso.getValue() as View).setOnClickListener(AuthClickListener(this, 4))

    }

    /**
     * A cancelled result returns at once. Keys other than "GOOGLE" and "APPLE" are ignored. Each
     * accepted token is paired with its provider before being pushed.
     */
    override fun onSignInResult(requestKey: String, result: SignInResult) {
        if (result.cancelled) return
        when (requestKey) {
            "GOOGLE" -> {
                presenter.socialTokens.push(SocialAuthToken(AuthProvider.GOOGLE, result.token))
            }
            "APPLE" -> {
                presenter.socialTokens.push(SocialAuthToken(AuthProvider.APPLE, result.token))
            }
        }
    }

    /**
     * Both kinds of SSO result are turned into an action and launched in viewModelScope, so the
     * work belongs to the view model and not to the fragment's view. Any other SsoResult subtype
     * throws NoWhenBranchMatchedException.
     */
    override fun onSsoResult(requestKey: String, result: SsoResult) {
        when (result) {
            is SsoResultSingle -> {
                val viewModel = presenter
                val action = SingleSsoAction(result.value)
                CoroutineHelpers.launch(
                    viewModel.viewModelScope,
                    block = ViewModelActionTask(10, null, viewModel, action),
                )
            }
            is SsoResultPair -> {
                val viewModel = presenter
                val action = PairedSsoAction(result.first, result.second)
                CoroutineHelpers.launch(
                    viewModel.viewModelScope,
                    block = ViewModelActionTask(10, null, viewModel, action),
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
