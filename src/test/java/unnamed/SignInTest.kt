/*
 * Starts AppActivity as a launcher would and drives the email sign-up, sign-in and password reset
 * screens against FirebaseAuth. The login screen is pushed through AppViewModel's navigation.
 * Helpers type into fields, click and then idle the main looper, and read a TextInputLayout's
 * error text, and each check reads the fragment currently in fcv_app. The signed-in user persists
 * across tests in the process, so every test ends by signing out.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * Built once per test instance. idle() runs after setup so the startup navigation has settled
     * before a test navigates.
     */
    private val activity = Robolectric.buildActivity(
        AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Firebase's app outlives the test in this process: the next test starts signed out. */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fcv_app)

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun click(id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        idle()
    }

    /**
     * Gives null when the layout shows no error.
     */
    private fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    private fun openLogin() {
        // Setting navigation's value issues a Forward to the email login, and idle() lets the
        // fragment transaction commit before the screen is checked.
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Forward(AuthNavigation.loginEmail())))
        idle()
        assertTrue(screen() is LoginEmailFragment)
    }

    @Test
    fun aNewUserSignsUpAndReachesHomeThenSignsInAgainWithTheRightPassword() {
        openLogin()
        // The navigation bar's button opens the account creation.
        click(R.id.btn_layout_sec_navigation_button)
        assertTrue(screen() is CreateAccountFragment)
        type(R.id.et_username, "Ada")
        type(R.id.et_email, "ada@example.com")
        // "short" gets the password-format error; the same button then succeeds once "correct
        // horse" is typed.
        type(R.id.et_password, "short")
        click(R.id.btn_login)
        assertEquals(activity.getString(R.string.auth_email_pass_error), error(R.id.til_password))
        type(R.id.et_password, "correct horse")
        click(R.id.btn_login)

        // Sign-up leaves the new user signed in and on home, with the typed email and name on the
        // account.
        assertTrue(screen() is HomeFragment)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("ada@example.com" to "Ada", user.email to user.displayName)

        // Signed out, a wrong password shows the server's error; the right one goes home again.
        FirebaseAuth.getInstance().signOut()
        openLogin()
        type(R.id.et_email, "ada@example.com")
        type(R.id.et_password, "wrong password")
        click(R.id.btn_login)
        assertEquals(activity.getString(R.string.error_auth_pass), error(R.id.til_password))
        type(R.id.et_password, "correct horse")
        click(R.id.btn_login)
        assertTrue(screen() is HomeFragment)
        assertEquals("ada@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun anEmptyEmailOrAnUnknownAccountShowsTheCodesErrors() {
        openLogin()
        // With both fields empty, each field gets its own format error.
        click(R.id.btn_login)
        assertEquals(activity.getString(R.string.auth_email_email_error), error(R.id.til_email))
        assertEquals(activity.getString(R.string.auth_email_pass_error), error(R.id.til_password))

        type(R.id.et_email, "nobody@example.com")
        type(R.id.et_password, "12345678")
        click(R.id.btn_login)
        // A well-formed email with no account gets the error on the email field, and nobody is
        // signed in.
        assertEquals(activity.getString(R.string.error_auth_email), error(R.id.til_email))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun thePasswordResetAnswersForAKnownAccountOnly() {
        // createUserWithEmailAndPassword signs the new account in, so it is signed out before the
        // login opens.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ada@example.com", "correct horse")
        FirebaseAuth.getInstance().signOut()
        openLogin()
        click(R.id.btn_restore)
        assertTrue(screen() is ResetPasswordFragment)
        type(R.id.et_email, "nobody@example.com")
        click(R.id.btn_restore)
        // An unknown email gets the error on the email field; the known one gets a toast saying
        // the reset was sent.
        assertEquals(activity.getString(R.string.error_auth_email), error(R.id.til_email))
        type(R.id.et_email, "ada@example.com")
        click(R.id.btn_restore)
        assertEquals(activity.getString(R.string.auth_reset_sent), ShadowToast.getTextOfLatestToast())

        // Back leaves the reset for the login.
        click(R.id.btn_layout_sec_navigation_back)
        assertTrue(screen() is LoginEmailFragment)
    }

    @Test
    fun theAuthScreenSaysAProviderIsMissingAndItsEmailButtonOpensTheLogin() {
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Forward(com.github.terrakok.cicerone.androidx.FragmentScreen { AuthFragment() })))
        idle()
        click(R.id.btn_google)
        // Google sign-in is missing here, so the Google button only shows the provider error
        // toast.
        assertEquals(activity.getString(R.string.error_auth_provider), ShadowToast.getTextOfLatestToast())
        click(R.id.btn_email)
        assertTrue(screen() is LoginEmailFragment)
    }
}
