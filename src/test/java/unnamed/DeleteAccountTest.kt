/*
 * Deletes an account from the settings through the UI. A user is created in FirebaseAuth before
 * the menu opens. The test checks that the confirmation word is required, then that
 * re-authentication with a wrong password fails and keeps the user signed in. With the right
 * password the account is gone, and the app restarts with its task cleared.
 */
package unnamed

import android.content.Intent
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import app.AppActivity
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @Test
    fun theSettingsDeleteTheAccountOnceTheWordIsTypedAndTheUserSignedInAgain() {
        val activity = openFromStart(before = {
            FirebaseAuth.getInstance().createUserWithEmailAndPassword("ada@example.com", "correct horse")
        }) { MenuFragment() }
        // Sets text by view id. The ids are looked up in the whole activity, not only in the
        // current screen.
        fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
        // Reads a TextInputLayout's error as a string; null when no error is shown.
        fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

        activity.click("Delete account")
        assertTrue(activity.screen() is DeleteAccountFragment)
        // Extra words after the keyword are refused with an error on the confirmation field.
        type(R.id.et_confirmation, "delete it")
        activity.click("Delete my account")
        assertEquals("Type DELETE to confirm", error(R.id.til_confirmation))
        // The keyword is accepted in lower case, even though the error message asks for upper
        // case.
        type(R.id.et_confirmation, "delete")
        activity.click("Delete my account")
        assertTrue(activity.screen() is ReAuthFragment)

        activity.click("Continue with email")
        type(R.id.et_email, "ada@example.com")
        // A wrong password shows the app's auth error string on the password field.
        type(R.id.et_password, "wrong horse")
        activity.click("Delete my account")
        assertEquals(activity.getString(R.string.error_auth_pass), error(R.id.til_password))
        // After the failed attempt the user is still signed in.
        assertEquals("ada@example.com", FirebaseAuth.getInstance().currentUser?.email)

        type(R.id.et_password, "correct horse")
        activity.click("Delete my account")

        // The right password deletes the account and leaves no current user.
        assertNull(FirebaseAuth.getInstance().currentUser)
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword("ada@example.com", "correct horse")
        // Signing in again fails because the user no longer exists, not only because the session
        // ended.
        assertTrue(signIn.exception is FirebaseAuthInvalidUserException)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(AppActivity::class.java.name, restart.component?.className)
        // CLEAR_TASK on the relaunch drops the old back stack.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
