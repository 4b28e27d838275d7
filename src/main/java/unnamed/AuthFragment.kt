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

class AuthFragment : ScreenFragment(R.layout.screen_reauth, 6), CallbackListener {
  /**
   * LazyThreadSafetyMode.NONE builds the view model on first access with no locking.
   */
  override val viewModel: AuthViewModel by lazy(
    LazyThreadSafetyMode.NONE,
    AuthViewModelProvider(this, AuthHelper(this, 26), 10)
  )
  private val rootScrollView: View by bindView(R.id.sv_landing_auth, this)
  private val closeButton: View by bindView(R.id.btn_close, this)
  private val legalText: TextView by bindView(R.id.tv_legal, this)
  private val googleButton: View by bindView(R.id.btn_google, this)
  private val appleButton: View by bindView(R.id.btn_apple, this)
  private val emailButton: View by bindView(R.id.btn_email, this)
  val loadingWrapper: View by bindView(R.id.wrapper_loading, this)
  val deletingWrapper: View by bindView(R.id.wrapper_deleting, this)
  private val eventBus: CallbackRegistry by lazy(AuthAction(this, 4))
  val screenTracker = ScreenTracker(0)

  override fun getRootView(): View = rootScrollView

  override fun getContentView(): View = rootScrollView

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
        CoroutineLauncher.launch(
          ViewModelScopes.of(authViewModel),
          null,
          null,
          SuspendTask(10, null, authViewModel, authMessage),
          3
        )
      }

      1 -> {
        val authViewModel = viewModel
        val providerFailure = failure as ProviderFailure
        val first = providerFailure.getFirst()
        val second = providerFailure.getSecond()
        val credentials = ProviderCredentials(first, second)
        CoroutineLauncher.launch(
          ViewModelScopes.of(authViewModel),
          null,
          null,
          SuspendTask(10, null, authViewModel, credentials),
          3
        )
      }

      else -> FeatureInitializer.fail()
    }
  }

  override fun navigateToStart() {
    BookUtils.navigate(this, AuthStart)
  }

  override fun observeState() {
    observe(viewModel.state, AuthObserver(this, 0))
    observe(viewModel.providerResult, AuthObserver(this, 1))
    observe(viewModel.events, AuthObserver(this, 2))
  }
}
