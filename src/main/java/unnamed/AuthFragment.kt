/*
 * Re-authentication screen with Google, Apple and email sign-in, a close button and a legal text
 * with two tappable links. Clicks go to AuthClickListener instances told apart by an index.
 * Provider callbacks arrive through the CallbackListener methods once the fragment has registered
 * itself with eventBus in onCreate. onError forwards provider tokens to the view model's
 * providerResult, and onWarning launches view-model work for failures. observeState connects three
 * view-model streams back to AuthObserver handlers.
 */
package unnamed

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthFragment : BaseScreenFragment3(R.layout.screen_reauth), CallbackListener {
  override val viewModel: AuthViewModel by viewModel()
  private val rootScrollView: View by viewChild(R.id.sv_landing_auth, this)
  private val closeButton: View by viewChild(R.id.btn_close, this)
  private val legalText: TextView by viewChild(R.id.tv_legal, this)
  private val googleButton: View by viewChild(R.id.btn_google, this)
  private val appleButton: View by viewChild(R.id.btn_apple, this)
  private val emailButton: View by viewChild(R.id.btn_email, this)
  val loadingWrapper: View by viewChild(R.id.wrapper_loading, this)
  val deletingWrapper: View by viewChild(R.id.wrapper_deleting, this)
  private val eventBus: SocialSignInRegistry by lazy(AuthAction(this, 4) as () -> SocialSignInRegistry)

  fun getRootView(): View = rootScrollView

  fun getContentView(): View = rootScrollView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registration happens once per fragment instance, before onViewCreated, so callbacks routed
    // through eventBus can reach this listener.
    eventBus.register(this)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    closeButton.setOnClickListener(AuthClickListener(this, 0))
    // LinkMovementMethod lets the clickable spans built by LegalTextBuilder react to taps, and the
    // SPANNABLE buffer type keeps those spans attached.
    legalText.apply {
      movementMethod = LinkMovementMethod.getInstance()
      setText(
        LegalTextBuilder.build(
          requireContext(),
          AuthAction(this@AuthFragment, 2),
          AuthAction(this@AuthFragment, 3)
        ),
        TextView.BufferType.SPANNABLE
      )
    }
    googleButton.setOnClickListener(AuthClickListener(this, 1))
    appleButton.setOnClickListener(AuthClickListener(this, 2))
    emailButton.setOnClickListener(AuthClickListener(this, 3))
  }

  override fun onError(
    id: String,
    result: ResultError
  ) {
    // A result is sent only when isSuccess() is false, and only for the ids "GOOGLE" and "APPLE";
    // any other id is ignored. The result's token goes out paired with the matching AuthProvider.
    if (!result.isSuccess()) {
      if (id == "GOOGLE") {
        viewModel.providerResult.send(ProviderResult(AuthProvider.GOOGLE, result.getToken()))
      } else if (id == "APPLE") {
        viewModel.providerResult.send(ProviderResult(AuthProvider.APPLE, result.getToken()))
      }
    }
  }

  override fun onWarning(
    id: String,
    failure: Failure
  ) {
    // Kind 0 expects a SimpleFailure and passes on its message. Kind 1 expects a ProviderFailure
    // and passes its two parts as ProviderCredentials. Both launch a SuspendTask in the view
    // model's scope. A failure whose class doesn't match its kind throws ClassCastException, and
    // any other kind goes to FeatureInitializer.fail().
    when (FailureKind.kindOf(failure)) {
      0 -> {
        val authViewModel = viewModel
        val message = (failure as SimpleFailure).getMessage()
        val authMessage = AuthMessage(message)
        authViewModel.signIn(authMessage)
      }

      1 -> {
        val authViewModel = viewModel
        val providerFailure = failure as ProviderFailure
        val first = providerFailure.getFirst()
        val second = providerFailure.getSecond()
        val credentials = ProviderCredentials(first, second)
        authViewModel.signIn(credentials)
      }

      else -> throw NoWhenBranchMatchedException()
    }
  }

  /** Starts the sign-in of this provider; its client answers through this screen's callbacks. */
  fun startProviderSignIn(provider: String) = eventBus.start(provider)

  override fun navigateToStart() {
    AuthNavigation.signedIn(this)
  }

  override fun observeViewModel() {
    observe(viewModel.state, AuthObserver(this, 0))
    observe(viewModel.providerResult, AuthObserver(this, 1))
    observe(viewModel.events, AuthObserver(this, 2))
  }
}
