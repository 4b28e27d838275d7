/*
 * Opens the Explore tab of the app launched under ReturningUserApp, with TestBackend as a rule. It
 * checks the category and book rows built from the backend's data, then taps a category and checks
 * the collection screen that opens. texts reads the title view of every row in a LinearLayout.
 * idleUntil polls with the main looper for up to 20 seconds. The content store is closed after
 * each test.
 */
package feature.home.explore

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.AppActivity
import com.miretra.books.R
import feature.collection.CollectionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ReturningUserApp
import unnamed.TestBackend
import unnamed.closeContentStore

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class ExploreTest {

    @get:Rule
    val backend = TestBackend()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun closeStore() = closeContentStore()

    /**
     * Category rows are read through the same title id as book rows. A row without that view makes
     * findViewById return null and the text call throw.
     */
    private fun AppActivity.texts(list: Int) = findViewById<LinearLayout>(list).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_item_home_book_title).text.toString() }
    }

    /**
     * A timeout simply returns, leaving the assertion that follows to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
    }

    @Test
    fun theExploreTabShowsTheBackendsCategoriesAndACategoryTappedOpensItsBooks() {
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        activity.findViewById<View>(R.id.btn_explore).performClick()
        idleUntil { activity.texts(R.id.cntr_screen_home_explore_categories).isNotEmpty() }

        assertEquals(listOf("Productivity", "Psychology", "Money"), activity.texts(R.id.cntr_screen_home_explore_categories))
        // Book rows fill after category rows, so they are awaited separately.
        idleUntil { activity.texts(R.id.cntr_screen_home_explore_books).isNotEmpty() }
        // The categories' books in the categories' order, each once.
        assertEquals(
            listOf("Small Habits, Big Days", "The Habit Ledger", "The Quiet Morning", "Focus in Short Sprints", "Calm Under Pressure", "Money in Plain Words", "Spend With Purpose"),
            activity.texts(R.id.cntr_screen_home_explore_books),
        )

        // Child 1 is Psychology, the second category checked above.
        activity.findViewById<LinearLayout>(R.id.cntr_screen_home_explore_categories).getChildAt(1).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is CollectionsFragment)
        assertEquals("Psychology", activity.findViewById<TextView>(R.id.tv_screen_collection_books_title).text.toString())
        // Only Psychology's two books appear, in the order they had in the explore list.
        assertEquals(listOf("The Habit Ledger", "Calm Under Pressure"), activity.texts(R.id.cntr_screen_collection_books))
    }
}
