/*
 * Clicks through the main screen's tabs. For each one it checks that its button becomes activated
 * and that HomeFragment's child fragment manager holds the expected screen, tagged with the tab's
 * HomeScreen name.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import app.AppActivity
import com.miretra.books.R
import feature.home.explore.ExploreFragment
import feature.home.for_you.ForYouFragment
import feature.home.library.LibraryFragment
import feature.home.profile.ProfileFragment
import flow.home.HomeScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class MainTabsTest {

    @Test
    fun eachTabOfTheMainScreenOpensItsScreen() {
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.fcv_app) as HomeFragment

        // Each triple pairs a button id, the HomeScreen value whose name tags the fragment, and
        // the class that fragment must be.
        for ((button, tab, screen) in listOf(
            Triple(R.id.btn_explore, HomeScreen.EXPLORE, ExploreFragment::class.java),
            Triple(R.id.btn_library, HomeScreen.LIBRARY, LibraryFragment::class.java),
            Triple(R.id.btn_profile, HomeScreen.PROFILE, ProfileFragment::class.java),
            Triple(R.id.btn_for_you, HomeScreen.FOR_YOU, ForYouFragment::class.java),
        )) {
            activity.findViewById<android.view.View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.findViewById<android.view.View>(button).isActivated)
            // isInstance is false for null, so a tag with no fragment fails the test too.
            assertTrue(screen.isInstance(home.childFragmentManager.findFragmentByTag(tab.name)))
        }
    }
}
