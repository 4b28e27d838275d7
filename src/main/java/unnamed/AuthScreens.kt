package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.android.material.textfield.TextInputLayout
import com.miretra.books.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/*
 * What the sign-in screens share: their state and events, the errors of a sign-in as the user reads
 * them, and how they move between each other and on to the app once the user is signed in.
 */

/** A sign-in screen's state: a sign-in under way, or the error (a string) of the last one. */
data class AuthScreenState(val loading: Boolean = false, val error: Int? = null)

/** The user is signed in: the app goes on. */
object SignInCompleted : Provider2

/** The screen's view model asks to leave the screen. */
object NavigateBack : Provider2

/** The login screen's restore button: the password reset opens. */
object DismissHolder : Provider2

/** The password reset is left. */
object ResetPasswordEvent : Provider2

object AuthErrors {
    /** The text the user reads for a failed sign-in, sign-up or reset, as the server words it. */
    @JvmStatic
    fun messageOf(error: Throwable): Int = when (error) {
        is FirebaseAuthUserCollisionException -> R.string.error_auth_email_used
        is FirebaseAuthWeakPasswordException -> R.string.auth_email_pass_error
        is FirebaseAuthInvalidUserException -> R.string.error_auth_email
        is FirebaseAuthInvalidCredentialsException -> R.string.error_auth_pass
        else -> R.string.error_auth_common
    }
}

/** How the sign-in screens move: through the app's navigation, as the other screens do. */
object AuthNavigation {
    private fun Fragment.apply(vararg commands: Command) {
        ViewModelProvider(requireActivity())[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(*commands))
    }

    @JvmStatic
    fun open(fragment: Fragment, screen: Screen) = fragment.apply(Forward(screen))

    @JvmStatic
    fun back(fragment: Fragment) = fragment.apply(Back())

    /** Signed in: the app opens home, as it does at launch for a signed-in account. */
    @JvmStatic
    fun signedIn(fragment: Fragment) = fragment.apply(BackTo(null), Replace(HomeScreens.home()))

    fun loginEmail(): FragmentScreen = MainRouterScreen(19)

    fun createAccount() = FragmentScreen("create_account") { CreateAccountFragment() }

    fun resetPassword() = FragmentScreen("reset_password") { ResetPasswordFragment() }

    fun loginEmailOtp() = FragmentScreen("login_email_otp") { LoginEmailOtpFragment() }

    fun emailOtp(email: String): FragmentScreen = FragmentKeyFactory(email, 3)

    fun otpCode(email: String): FragmentScreen = FragmentKeyFactory(email, 4)

    fun b2bSso() = FragmentScreen("b2b_sso") { B2bSsoLoginFragment() }

    /** The late sign-in after the onboarding paywall, for a user with no account. */
    fun lateAuth() = FragmentScreen("auth_late") { OnboardingAuthLateFragment() }

    /** Where a sign-in screen's event leads; [providers] starts a provider's sign-in. */
    @JvmStatic
    fun onEvent(screen: Fragment, event: Any?, providers: SocialSignInRegistry?) {
        when (event) {
            SignInCompleted -> signedIn(screen)
            NavigateBack -> back(screen)
            OpenTerms -> LegalLinkLambda(screen, 1).invoke()
            OpenPrivacyPolicy -> LegalLinkLambda(screen, 0).invoke()
            GoogleAuth -> providers?.start("GOOGLE")
            AppleIdAuth -> providers?.start("APPLE")
            GoToAuth -> open(screen, loginEmailOtp())
            SsoAuth -> open(screen, b2bSso())
            is EmailCodeSent -> open(screen, otpCode(event.email))
            is EmailPasswordLogin -> open(screen, emailOtp(event.email))
        }
    }
}

/** The email login screen: kind 0 its state (loading, the error of a sign-in), kind 1 its events. */
class LoginEmailObserver(private val screen: LoginEmailFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val state = value as AuthScreenState
            screen.loadingWrapper.setVisible(state.loading)
            when (state.error) {
                null -> Unit
                R.string.error_auth_email -> screen.emailLayout.value.error = screen.getString(state.error)
                R.string.error_auth_pass -> screen.passwordLayout.value.error = screen.getString(state.error)
                else -> Toast.makeText(screen.requireContext(), state.error, Toast.LENGTH_LONG).show()
            }
            return
        }
        when (value) {
            SignInCompleted -> AuthNavigation.signedIn(screen)
            NavigateBack -> AuthNavigation.back(screen)
            NoOpHolder.INSTANCE -> AuthNavigation.open(screen, AuthNavigation.createAccount())
            DismissHolder -> AuthNavigation.open(screen, AuthNavigation.resetPassword())
        }
    }
}

/** Hands each event of [events] to [onChange] while the screen's view is started. */
fun <T> Fragment.observe(events: Flow<T>, onChange: (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { events.collect { onChange(it) } }
    }
}

object KeyboardFocus {
    /** Takes the focus from the field and, when [showKeyboard] is false, hides the keyboard. */
    @JvmStatic
    fun clearFocusAndUpdateInsets(field: EditText, showKeyboard: Boolean) {
        field.clearFocus()
        if (!showKeyboard) field.keyboard()?.hideSoftInputFromWindow(field.windowToken, 0)
    }
}

/** Gives the field the focus, with the keyboard unless [hideKeyboard]. */
fun EditText.requestFocusAndUpdateInsets(hideKeyboard: Boolean) {
    requestFocus()
    if (!hideKeyboard) keyboard()?.showSoftInput(this, 0)
}

private fun View.keyboard() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

/** Hands each value of [data] to [onChange] while the screen's view lives. */
fun <T> Fragment.observeWithLifecycle(data: LiveData<T>, onChange: (T) -> Unit) =
    data.observe(viewLifecycleOwner) { onChange(it) }

/** The password reset's buttons: kind 0 back, 1 send the reset message to the email given. */
class ResetPasswordClickListener(private val screen: ResetPasswordFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) return screen.onPrepare()
        val email = screen.emailInput.text.toString()
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            screen.emailLayout.error = screen.getString(R.string.auth_email_email_error)
            return
        }
        screen.emailLayout.error = null
        KeyboardFocus.clearFocusAndUpdateInsets(screen.emailInput, false)
        screen.viewModel.restore(email)
    }
}

/** The password reset: kind 0 the message went out, 1 an error, 2 a reset under way, 3 its events. */
class ResetPasswordObserver(private val screen: ResetPasswordFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) Toast.makeText(screen.requireContext(), R.string.auth_reset_sent, Toast.LENGTH_LONG).show()
            1 -> screen.emailLayout.error = (value as Int?)?.let { screen.getString(it) }
            2 -> screen.loadingWrapper.setVisible(value == true)
            else -> if (value == ResetPasswordEvent) AuthNavigation.back(screen)
        }
    }
}

/** The links of the legal terms: where the app's terms and privacy policy are read. */
data class UrlsFirebaseConfig(
    val privacyPolicy: String = "https://brand.example/privacy-policy-app",
    val termsAndConditions: String = "https://brand.example/terms-and-conditions-app",
)

/** The legal line under a sign-in form, its two link words calling [onPrivacy] and [onTerms]. */
object LegalText {
    @JvmStatic
    fun build(context: Context, onPrivacy: () -> Any?, onTerms: () -> Any?): SpannableString {
        val privacy = context.getString(R.string.privacy_policy)
        val terms = context.getString(R.string.terms)
        val text = SpannableString(context.getString(R.string.auth_legal, privacy, terms))
        for ((word, action) in listOf(privacy to onPrivacy, terms to onTerms)) {
            val start = text.indexOf(word)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action()
                }
            }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /** Opens the page at [url] in the browser. */
    @JvmStatic
    fun open(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

typealias LegalTextBuilder = LegalText

/** Leaves the account creation. */
object CreateAccountExit : Provider2

/** The account creation's controls: kind 0 back, 1 the login instead, 2 make the account. */
class CreateAccountClickListener(private val screen: CreateAccountFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> screen.onPrepare()
            1 -> AuthNavigation.open(screen, AuthNavigation.loginEmail())
            else -> {
                val email = (screen.emailInput.value as EditText).text.toString()
                val password = (screen.passwordInput.value as EditText).text.toString()
                val emailValid = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
                val passwordValid = password.length >= 8
                (screen.emailLayout.value as TextInputLayout).error =
                    if (emailValid) null else screen.getString(R.string.auth_email_email_error)
                (screen.passwordLayout.value as TextInputLayout).error =
                    if (passwordValid) null else screen.getString(R.string.auth_email_pass_error)
                if (emailValid && passwordValid) {
                    KeyboardFocus.clearFocusAndUpdateInsets(screen.passwordInput.value as EditText, false)
                    screen.viewModel().createAccount((screen.usernameInput.value as EditText).text.toString(), email, password)
                }
            }
        }
    }
}

/** The account creation: kind 0 the answer of a sign-up, 1 whether one is under way, 2 its events. */
class CreateAccountObserver(private val screen: CreateAccountFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 1) return screen.loadingWrapper.value.setVisible(value == true)
        if (kind == 2) return if (value == CreateAccountExit) AuthNavigation.back(screen) else Unit
        val error = (value as Result<*>).getOrNull() as Int?
        when (error) {
            null -> AuthNavigation.signedIn(screen)
            R.string.error_auth_email_used -> (screen.emailLayout.value as TextInputLayout).error = screen.getString(error)
            else -> Toast.makeText(screen.requireContext(), error, Toast.LENGTH_LONG).show()
        }
    }
}

/** The legal line's links: kind 0 the privacy policy, 1 the terms. */
class LegalLinkLambda(private val screen: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val urls = org.koin.core.context.GlobalContext.get().get<RemoteConfig>().get(UrlsFirebaseConfig::class)
        LegalText.open(screen.requireContext(), if (kind == 0) urls.privacyPolicy else urls.termsAndConditions)
    }
}

/** Hands each event a view model posts to [onChange] while the screen's view is started. */
fun Fragment.observe(queue: EventQueue, onChange: (Any?) -> Unit) = observe(queue.events) { onChange(it.event) }

/** What a screen with provider sign-in buttons hears from the provider's client. */
interface CallbackListener {
    /** The provider's sign-in ended without a token: [result] tells why. */
    fun onError(id: String, result: ResultError)

    /** The provider gave what signs in: an ID token, or a token and its nonce. */
    fun onWarning(id: String, failure: Failure)

    fun navigateToStart()
}

/** How a provider's sign-in ended without a token; a cancelled one is a success of nothing. */
class ResultError(private val token: String?, private val success: Boolean) {
    fun isSuccess() = success
    fun getToken() = token
}

/** What a provider gave: [SimpleFailure] an ID token, [ProviderFailure] a token and its nonce. */
class SimpleFailure(private val message: String) {
    fun getMessage() = message
}

class ProviderFailure(private val first: String, private val second: String) {
    fun getFirst() = first
    fun getSecond() = second
}

object FailureKind {
    @JvmStatic
    fun kindOf(failure: Any) = when (failure) {
        is SimpleFailure -> 0
        is ProviderFailure -> 1
        else -> -1
    }
}

class AuthMessage(private val message: String) {
    fun getMessage() = message
}

class ProviderCredentials(private val first: String, private val second: String) {
    fun getFirst() = first
    fun getSecond() = second
}

/** A provider's sign-in ended: the provider and why it failed. */
class ProviderResult(val provider: AuthProvider, val token: String?)

/**
 * The clients of the sign-in providers (Google, Apple), which tell the screen that registered how
 * a sign-in went. Neither provider's client is on this device: each sign-in ends without a token.
 */
class SocialSignInRegistry {
    private var listener: CallbackListener? = null

    fun register(listener: CallbackListener) {
        this.listener = listener
    }

    fun start(provider: String) {
        listener?.onError(provider, ResultError(null, false))
    }
}

/** The auth screen's parts: kinds 2 and 3 its legal links, 4 its providers' clients. */
class AuthAction(private val screen: AuthFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> LegalLinkLambda(screen, 0).invoke()
        3 -> LegalLinkLambda(screen, 1).invoke()
        else -> SocialSignInRegistry()
    }
}

/** The auth screen: kind 0 its state, 1 a provider's sign-in that failed, 2 its events. */
class AuthObserver(private val screen: AuthFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as AuthScreenState
                screen.loadingWrapper.setVisible(state.loading)
                state.error?.let { Toast.makeText(screen.requireContext(), it, Toast.LENGTH_LONG).show() }
            }
            1 -> Toast.makeText(screen.requireContext(), R.string.error_auth_provider, Toast.LENGTH_LONG).show()
            else -> if (value == SignInCompleted) AuthNavigation.signedIn(screen)
        }
    }
}
