/*
 * Starts the launcher activity under ReturningUserApp and checks the home screen and its tabs.
 * Books are first stored through the LibraryManager taken from the Koin container. Then the
 * activity is launched and the looper drained, and tabs are clicked and views read. No window
 * draws the library tab's list, so the test measures and lays it out by hand before reading its
 * rows. Tab fragments are found by their tags in HomeFragment's child fragment manager.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppActivity
import com.miretra.books.R
import feature.home.library.LibraryFragment
import feature.home.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.book.Book

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class HomeTest {

    /**
     * Builds a minimal Book with one enabled English localization. All other fields keep their
     * defaults.
     */
    private fun book(id: String, title: String, author: String) = Book(
        id = id,
        supportedLanguages = listOf("en"),
        localization = mapOf("en" to Book.LocalizedData(isEnabled = true, title = title, author = author, hasSummary = true, hasRecords = true)),
    )

    /**
     * Launches through a MAIN/LAUNCHER intent and then drains the main looper, so startup routing
     * has settled before any check.
     */
    private fun launch(): AppActivity =
        Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            .setup().get().also { idle() }

    /**
     * Runs every task queued on Robolectric's paused main looper, including posted fragment
     * transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aReturningUserLandsOnHomeAndTheTabsSwitch() {
        val library = GlobalContext.get().get<LibraryManager>()
        // blockingAwait waits for the Completable to finish, so the book is stored before the
        // activity starts.
        library.addToLibrary(book("b1", "Atomic Habits", "James Clear")).blockingAwait()
        // The library orders books by the time they were added, in milliseconds.
        Thread.sleep(5)
        library.addToLibrary(book("b2", "Deep Work", "Cal Newport")).blockingAwait()

        val activity = launch()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is HomeFragment)
        // Home opens on its first tab once the access status is known.
        assertTrue(activity.findViewById<View>(R.id.btn_for_you).isActivated)
        // The title is "Library" followed by the count. Removing the prefix leaves " 2" for the
        // two books added.
        assertEquals(" 2", activity.findViewById<TextView>(R.id.tv_library_title).text.toString().removePrefix("Library"))

        activity.findViewById<View>(R.id.btn_library).performClick()
        idle()

        assertTrue(activity.findViewById<View>(R.id.btn_library).isActivated)
        assertFalse(activity.findViewById<View>(R.id.btn_for_you).isActivated)
        val home = activity.supportFragmentManager.findFragmentById(R.id.fcv_app) as HomeFragment
        assertTrue(home.childFragmentManager.findFragmentByTag("LIBRARY") is LibraryFragment)
        val books = activity.findViewById<RecyclerView>(R.id.rv_screen_home_library_books)
        // Without a window the RecyclerView has no size and creates no rows. Measuring it and
        // laying it out at 1080x1920 makes it bind its visible items.
        books.measure(0, 0)
        books.layout(0, 0, 1080, 1920)
        val titles = (0 until books.childCount).map {
            books.getChildAt(it).findViewById<TextView>(R.id.tv_item_home_book_title).text.toString()
        }
        // b2 was added last yet comes first, so the list runs newest first. The 5 ms sleep keeps
        // the two added times apart.
        assertEquals(listOf("Deep Work", "Atomic Habits"), titles)
        // Both added books count as to read, and none as reading or finished.
        assertEquals("To read: 2 · Reading: 0 · Finished: 0", activity.findViewById<TextView>(R.id.tv_screen_home_library_stats).text.toString())
    }

    @Test
    fun theProfileTabShowsTheGuestAccountAndTodaysReading() {
        val library = GlobalContext.get().get<LibraryManager>()
        library.addToLibrary(book("b1", "Atomic Habits", "James Clear")).blockingAwait()

        val activity = launch()
        activity.findViewById<View>(R.id.btn_profile).performClick()
        idle()

        val home = activity.supportFragmentManager.findFragmentById(R.id.fcv_app) as HomeFragment
        assertTrue(home.childFragmentManager.findFragmentByTag("PROFILE") is ProfileFragment)
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("Guest account", text(R.id.tv_screen_home_profile_account))
        assertEquals("Free plan", text(R.id.tv_screen_home_profile_level))
        // The book was added today: a streak of one day.
        assertEquals("Streak: 1 day", text(R.id.tv_screen_home_profile_streak))
    }
}
