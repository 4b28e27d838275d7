package unnamed

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.miretra.books.R

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class ProfileScreensTest {

    @Test
    fun aGuestsProfileOffersTheSignInAndKeepingTheProgressByEmail() {
        val activity = openLink("pagewise://settings")
        activity.click("Profile")
        val profile = activity.screen() as PersonalProfileFragment
        val view = profile.requireView()
        // The auth and opt-in sections are checked through their parent view, whose visibility
        // decides whether they show. The b2b section is checked on itself.
        assertEquals(View.VISIBLE, (view.findViewById<View>(R.id.section_screen_profile_personal_auth).parent as View).visibility)
        assertEquals(View.VISIBLE, (view.findViewById<View>(R.id.section_screen_profile_personal_login_opt_in_infographics).parent as View).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.section_screen_profile_personal_b2b).visibility)

        view.findViewById<View>(R.id.section_screen_profile_personal_login_opt_in_infographics).findViewById<View>(R.id.btn_email).performClick()
        idle()
        assertTrue(activity.screen() is LoginOptInEmailFragment)
        // Back from the email opt-in returns to the same profile fragment, so view still belongs
        // to the shown screen when its renew button is clicked below.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.screen() is PersonalProfileFragment)

        view.findViewById<View>(R.id.section_screen_profile_personal_renew_subscription).findViewById<View>(R.id.btn_continue).performClick()
        idle()
        assertTrue(activity.screen() is InAppPaywallScreen)
    }

    @Test
    fun theTeamProfileSaysTheTeamCouldNotBeLoadedWithoutItsBackend() {
        val activity = openLink("pagewise://settings")
        activity.click("Team")
        // Nothing answers for the team here, so after idling the screen shows its load error text.
        idle()
        assertTrue(activity.screen() is TeamProfileScreen)
        assertTrue("Your team could not be loaded. Try again later." in activity.texts())
    }
}
