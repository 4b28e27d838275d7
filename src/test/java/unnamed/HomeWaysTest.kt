/*
 * Takes a new user from app launch to the home screen and on from there. home() sends
 * JourneyCompleted to the exit screen's view model, waits for the onboarding paywall to load,
 * closes it and skips the sign-in step that follows. The tests then tap tabs and buttons and read
 * views. TestBackend, a JUnit rule, answers the app's network calls. FirebaseAuth's session and
 * the app's DataStore preferences last across tests in one process, so signOut clears both after
 * each test.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import app.AppActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.miretra.books.R
import feature.home.library.highlights.HighlightsFragment
import feature.onboarding_journey.JourneyViewModel
import feature.summary_reader.reader.SummaryReaderFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new user's ways from home, from the app's start: the journey ended, the paywall and the sign-in after it left. */
@RunWith(RobolectricTestRunner::class)
class HomeWaysTest {

    @get:Rule
    val backend = TestBackend()

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        // The paywall answer a book's link stored outlives the test (DataStore keeps one store a process).
        runBlocking { GlobalContext.get().get<Preferences>().store.edit { it.clear() } }
    }

    /**
     * Defaults to a launcher start. A test may pass a deep link instead, and it becomes the
     * activity's launch intent.
     */
    private fun home(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): AppActivity {
        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        idle()
        (activity.screen() as ExitToastFragment).viewModel.events.send(JourneyViewModel.JourneyCompleted)
        // The paywall's plans arrive asynchronously, so the loop alternates draining the looper
        // with 20 ms sleeps until the loading wrapper is GONE. It gives up after 10 seconds. A
        // view not yet inflated reads as null and keeps the loop waiting.
        val until = System.currentTimeMillis() + 10_000
        do { idle(); Thread.sleep(20) } while (activity.findViewById<View>(R.id.wrapper_screen_paywall_onboarding_en_loading)?.visibility != View.GONE && System.currentTimeMillis() < until)
        // Closing the paywall leads to the sign-in step, and its skip button is what reaches home.
        activity.findViewById<View>(R.id.btn_screen_paywall_onboarding_en_close).performClick()
        idle()
        activity.findViewById<View>(R.id.btn_skip).performClick()
        idle()
        assertTrue(activity.screen() is HomeFragment)
        return activity
    }

    /**
     * Clicks the view and drains the looper, so any navigation the click causes has happened
     * before the next check.
     */
    private fun AppActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Checks visibility rather than presence, because a tab fragment stays in the child manager
     * while hidden. The !! fails the test if the tag was never created.
     */
    private fun AppActivity.shown(tab: String) = (screen() as HomeFragment).childFragmentManager.findFragmentByTag(tab)!!.isVisible

    @Test
    fun theLibrarysHighlightsSayThereAreNoneAndOnReturnTheTabsStillSwitch() {
        val activity = home()
        activity.tap(R.id.btn_library)
        activity.click(activity.getString(R.string.home_library_highlights))

        assertTrue(activity.screen() is HighlightsFragment)
        assertEquals(
            listOf("Highlights", activity.getString(R.string.library_highlights_empty), activity.getString(R.string.library_highlights_empty_cta)),
            activity.texts(),
        )
        activity.click(activity.getString(R.string.library_highlights_empty_cta))

        // Home comes back on the tab it showed, and a tap switches the tab.
        assertTrue(activity.shown("LIBRARY"))
        activity.tap(R.id.btn_profile)
        assertTrue(activity.shown("PROFILE"))
        assertFalse(activity.shown("LIBRARY"))
    }

    @Test
    fun aNewUserSignsUpFromTheProfileAndTheTrialLinkThatWaitedForItOpens() {
        // Starts with the trial deep link. home() still has to land on HomeFragment before the
        // link is acted on.
        val activity = home(Intent(Intent.ACTION_VIEW, Uri.parse("pagewise://inAppTrial")))
        activity.tap(R.id.btn_profile)
        assertEquals("Not signed in", activity.findViewById<TextView>(R.id.tv_screen_home_profile_account).text.toString())
        activity.click(activity.getString(R.string.home_sign_in_email))

        assertTrue(activity.screen() is LoginEmailFragment)
        // A login try with empty fields shows auth_email_pass_error on the password field.
        activity.tap(R.id.btn_login)
        fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()
        assertEquals(activity.getString(R.string.auth_email_pass_error), error(R.id.til_password))
        // A password long enough loses the error of the empty try.
        activity.findViewById<EditText>(R.id.et_email).setText("ada@example.com")
        activity.findViewById<EditText>(R.id.et_password).setText("123456789")
        activity.tap(R.id.btn_login)
        assertNull(error(R.id.til_password))
        // With a long enough password the password error clears, and the email field shows
        // error_auth_email instead.
        assertEquals(activity.getString(R.string.error_auth_email), error(R.id.til_email))

        // The secondary navigation button brings up the form that has the username field, which
        // the sign-up needs.
        activity.tap(R.id.btn_layout_sec_navigation_button)
        activity.findViewById<EditText>(R.id.et_username).setText("Ada")
        activity.findViewById<EditText>(R.id.et_email).setText("ada@example.com")
        activity.findViewById<EditText>(R.id.et_password).setText("correct horse")
        activity.tap(R.id.btn_login)

        // After sign-up the trial link that waited opens the in-app paywall, and back returns to
        // home.
        assertTrue(activity.screen() is InAppPaywallScreen)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.tap(R.id.btn_profile)
        assertEquals("ada@example.com", activity.findViewById<TextView>(R.id.tv_screen_home_profile_account).text.toString())
        // Once signed in, the profile shows the account's email and hides the sign-in section.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.section_screen_home_profile_auth).visibility)

        // A book's link after it: the backend's book, locked for an unpaid user, opens the paywall.
        activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("pagewise://read/small-habits")))
        // The book comes from TestBackend asynchronously, so the test waits with backend.idleUntil
        // for the screen to change rather than idling once.
        backend.idleUntil { activity.screen() !is HomeFragment }
        assertTrue(activity.screen() is InAppPaywallScreen)
    }

    @Test
    fun aChallengeOnTheForYouTabOpensWithItsDayAndBook() {
        val activity = home()
        // The challenges the backend's stand-in delivers; the library holds none of their books.
        val book = backend.book("small-habits")
        val challenges = activity.findViewById<android.view.ViewGroup>(R.id.cntr_screen_home_for_you_challenges)
        // Challenges arrive asynchronously from the backend, so the test waits until at least one
        // row has been added.
        backend.idleUntil { challenges.childCount > 0 }
        assertEquals("A week of better habits", challenges.getChildAt(0).findViewById<TextView>(R.id.tv_item_home_book_title).text.toString())
        challenges.getChildAt(0).performClick()
        idle()

        assertTrue(activity.screen() is ChallengeFragment)
        // The screen's texts in order: heading, challenge title, day counter, the book with its
        // page, and the Read button.
        assertEquals(listOf("Challenge", "A week of better habits", "Day 1 of 3", "Small Habits, Big Days, page 0", "Read"), activity.texts())

        // Read: the book is not free and the user unpaid, so the paywall opens; a free book opens in the reader.
        activity.click("Read")
        assertTrue(activity.screen() is InAppPaywallScreen)
        activity.onBackPressedDispatcher.onBackPressed()
        // Storing a copy with isFree = true through LibraryManager is enough for the next Read to
        // open the reader instead of the paywall.
        GlobalContext.get().get<LibraryManager>().addToLibrary(book.copy(isFree = true)).blockingAwait()
        idle()
        activity.click("Read")
        assertTrue(activity.screen() is SummaryReaderFragment)
    }
}
