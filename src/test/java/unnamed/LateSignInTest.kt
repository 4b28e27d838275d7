/*
 * Drives the late sign-in flow in Robolectric on a freshly launched AppActivity. Navigation
 * commands go in through its AppViewModel, and views are typed into and clicked by id. Each test
 * then checks which fragment sits in the app container and what error text each field shows. Every
 * click and navigation step drains the main looper, since screen changes run as posted work.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.miretra.books.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LateSignInTest {

    /**
     * Built when JUnit creates the test instance, so each test method gets its own activity,
     * launched the way the launcher icon launches it.
     */
    private val activity = Robolectric.buildActivity(
        AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * FirebaseAuth.getInstance() is shared by the whole process, so a user signed in by one test
     * would still be signed in for the next.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fcv_app)

    private fun go(command: com.github.terrakok.cicerone.Command) {
        // ViewModelProvider(activity) returns the activity-scoped AppViewModel. The command is
        // wrapped as a one-element ScreenCommands, and the looper is drained so its effect shows
        // before returning.
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(command))
        idle()
    }

    /** The onboarding paywall left by a user with no account: the late sign-in. */
    private fun afterThePaywall() {
        // The screen is taken from Koin under the "after_paywall" qualifier, so the test reaches
        // the late sign-in the way the app does rather than building the fragment itself.
        go(Replace(GlobalContext.get().get<Screen>(named("after_paywall"))))
        assertTrue(screen() is OnboardingAuthLateFragment)
    }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun aNewUserAfterThePaywallSignsUpWithAOneTimeCodeAndReachesHome() {
        afterThePaywall()
        click(R.id.btn_email)
        assertTrue(screen() is LoginEmailOtpFragment)
        // Submitting with the email field still empty stays on this screen and shows the email
        // error.
        click(R.id.btn_login_otp)
        assertEquals(activity.getString(R.string.auth_email_email_error), error(R.id.til_email_otp))

        type(R.id.et_email_otp, "ada@example.com")
        click(R.id.btn_login_otp)
        assertTrue(screen() is OtpViewModelHolder)
        val code = EmailCodeBackend(activity).mailbox("ada@example.com")!!
        // Always types a code that differs from the real one: if the mailbox holds "1111", "2222"
        // is typed, otherwise "1111".
        type(R.id.et_otp_code, if (code == "1111") "2222" else "1111")
        click(R.id.btn_otp_code_verify)
        assertEquals(activity.getString(R.string.auth_otp_invalid_code), error(R.id.til_otp_code))

        type(R.id.et_otp_code, code)
        click(R.id.btn_otp_code_verify)
        assertTrue(screen() is HomeFragment)
        assertEquals("ada@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun anEmailWhoseAccountHasAPasswordLogsInWithIt() {
        // A password account exists for this email, so submitting it on the one-time-code screen
        // leads to the password form instead of a code.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ada@example.com", "correct horse")
        FirebaseAuth.getInstance().signOut()
        go(Forward(AuthNavigation.loginEmailOtp()))
        type(R.id.et_email_otp, "ada@example.com")
        click(R.id.btn_login_otp)

        assertTrue(screen() is EmailOtpFragment)
        assertEquals("ada@example.com", activity.findViewById<EditText>(R.id.et_email_otp).text.toString())
        type(R.id.et_password_otp, "wrong password")
        click(R.id.btn_login_otp)
        assertEquals(activity.getString(R.string.error_auth_pass), error(R.id.til_password_otp))
        type(R.id.et_password_otp, "correct horse")
        click(R.id.btn_login_otp)
        assertTrue(screen() is HomeFragment)
    }

    @Test
    fun ssoShowsItsErrorsOfflineAndSkippingGoesHome() {
        afterThePaywall()
        click(R.id.btn_sso)
        assertTrue(screen() is B2bSsoLoginFragment)
        type(R.id.et_email_b2b_sso, "not an email")
        click(R.id.btn_login_b2b_sso)
        assertEquals(activity.getString(R.string.auth_email_email_error), error(R.id.til_email_b2b_sso))
        type(R.id.et_email_b2b_sso, "ada@company.example")
        click(R.id.btn_login_b2b_sso)
        // A well-formed address passes the format check but fails at the account login step, which
        // reports on the same field.
        assertEquals(activity.getString(R.string.b2b_sso_account_login_error), error(R.id.til_email_b2b_sso))

        click(R.id.btn_layout_sec_navigation_back)
        assertTrue(screen() is OnboardingAuthLateFragment)
        click(R.id.btn_skip)
        assertTrue(screen() is HomeFragment)
    }
}
