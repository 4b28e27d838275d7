/*
 * Drives the app's launcher activity under Robolectric to check the home "for you" tab, the
 * collection and summary overview screens it leads to, a featured section turned on through
 * Firebase Remote Config defaults, and the search screen. Every test starts with launch, which
 * puts one backend book into the library as in progress before the activity is built, so the
 * reading section holds exactly that book. Work posted to the main looper runs through idle, while
 * results that arrive later are polled with idleUntil. After each test the content store is closed
 * and the remote config defaults are emptied.
 */
package feature.home.for_you

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.AppActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.miretra.books.R
import feature.collection.CollectionsFragment
import feature.search.SearchFragment
import feature.summary_overview.SummaryOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.book.State
import unnamed.LibraryRepository
import unnamed.ProgressUpdate
import unnamed.ReturningUserApp
import unnamed.TestBackend
import unnamed.closeContentStore

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class ForYouTest {

    /**
     * As a JUnit rule it is set up around each test, and launch and the tests take books from it
     * by id.
     */
    @get:Rule
    val backend = TestBackend()

    /**
     * Runs every task queued on the paused main looper, so that clicks and posted results reach
     * the views before the next assertion reads them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun closeStore() = closeContentStore()

    /** The content store is read on Rx's io threads: waits until their results reach the screen. */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline is 20 seconds of wall time; if done never holds, the loop simply ends and
        // the assertion that follows reports the failure.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // The sleep gives the background threads time to work, and idle then delivers whatever
            // they posted to the main looper.
            Thread.sleep(10)
            idle()
        }
    }

    /**
     * Reads the title of each row of the given LinearLayout in child order; each row must contain
     * a tv_item_home_book_title view, or findViewById returns null and the call throws.
     */
    private fun AppActivity.texts(list: Int) = findViewById<LinearLayout>(list).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_item_home_book_title).text.toString() }
    }

    /** The app started with one of the backend's books being read; the rest comes from the backend. */
    private fun launch(): AppActivity {
        // The repository comes from Koin's global container, so the book stored here is the one
        // the app's screens read.
        val library = GlobalContext.get().get<LibraryRepository>()
        // Both calls block until done, so the book is stored and marked IN_PROGRESS before the
        // activity is built and its first screen already sees it.
        library.addToLibrary(backend.book("calm-under-pressure")).blockingAwait()
        library.updateProgress("calm-under-pressure", ProgressUpdate.NewState(State.IN_PROGRESS)).blockingAwait()
        // The MAIN/LAUNCHER intent starts the activity as the home screen would; setup runs it
        // through create, start and resume, and idle then runs what that posted.
        return Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get().also { idle() }
    }

    @Test
    fun theForYouTabShowsTheBackendsBooksAndACollectionTappedOpensIt() {
        val activity = launch()

        // List equality is order-sensitive, so these checks also fix the order of the rows.
        assertEquals(listOf("Calm Under Pressure"), activity.texts(R.id.cntr_screen_home_for_you_reading))
        assertEquals(
            listOf("The Habit Ledger", "Small Habits, Big Days", "Money in Plain Words", "The Quiet Morning", "Spend With Purpose", "Focus in Short Sprints"),
            activity.texts(R.id.cntr_screen_home_for_you_recommended),
        )
        // The collection rows arrive after the book rows, so the test polls until at least one is
        // shown before comparing.
        idleUntil { activity.texts(R.id.cntr_screen_home_for_you_collections).isNotEmpty() }
        assertEquals(listOf("Start here", "Better habits"), activity.texts(R.id.cntr_screen_home_for_you_collections))
        // The day's insights come from the backend too.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_screen_home_for_you_insights_error).visibility)

        // Child 1 is the second collection row, "Better habits".
        activity.findViewById<LinearLayout>(R.id.cntr_screen_home_for_you_collections).getChildAt(1).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is CollectionsFragment)
        assertEquals("Better habits", activity.findViewById<TextView>(R.id.tv_screen_collection_books_title).text.toString())
        // Child 1 of this list, clicked next, is "The Habit Ledger", whose overview is then
        // checked.
        assertEquals(listOf("Small Habits, Big Days", "The Habit Ledger"), activity.texts(R.id.cntr_screen_collection_books))

        activity.findViewById<LinearLayout>(R.id.cntr_screen_collection_books).getChildAt(1).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is SummaryOverviewFragment)
        assertEquals("The Habit Ledger", activity.findViewById<TextView>(R.id.tv_screen_summary_overview_title).text.toString())
    }

    @Test
    fun theFeaturedBooksAndTheBooksBeingReadEachShowInTheirOwnSection() {
        // Defaults are set before launch so the featured config is present when the screen is
        // built; the JSON turns the section on, gives its title and lists one book id.
        setDefaults(mapOf("featured_books_config_android" to """{"enabled":true,"title":"Editors' picks","bookIds":["small-habits"]}"""))
        val activity = launch()
        // Waits for both sections, since either may be filled after the other.
        idleUntil { activity.texts(R.id.cntr_screen_home_for_you_featured).isNotEmpty() && activity.texts(R.id.cntr_screen_home_for_you_reading).isNotEmpty() }

        assertEquals("Editors' picks", activity.findViewById<TextView>(R.id.tv_screen_home_for_you_featured).text.toString())
        assertEquals(listOf("Small Habits, Big Days"), activity.texts(R.id.cntr_screen_home_for_you_featured))
        assertEquals(listOf("Calm Under Pressure"), activity.texts(R.id.cntr_screen_home_for_you_reading))
    }

    // Firebase's app, and its config's defaults, outlive a test in the process.
    @After
    fun clearDefaults() = setDefaults(emptyMap())

    /**
     * Blocks by polling isComplete every 10 ms; unlike idleUntil it has no deadline, so a task
     * that never completes would stall the test.
     */
    private fun setDefaults(values: Map<String, Any>) {
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
        while (!task.isComplete) Thread.sleep(10)
    }

    @Test
    fun theSearchFindsBooksByTitleOrAuthorAndSaysWhenNoneMatches() {
        val activity = launch()
        // The search button opens SearchFragment, whose empty label first shows a prompt.
        activity.findViewById<View>(R.id.btn_screen_home_for_you_search).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is SearchFragment)
        val query = activity.findViewById<EditText>(R.id.et_screen_search_query)
        val empty = activity.findViewById<TextView>(R.id.tv_screen_search_empty)
        assertEquals("Search by title or author", empty.text.toString())

        // Each setText followed by idle lets the results for that query render; "habit" matches
        // two titles.
        query.setText("habit")
        idle()
        assertEquals(listOf("The Habit Ledger", "Small Habits, Big Days"), activity.texts(R.id.cntr_screen_search_books))
        assertEquals(View.GONE, empty.visibility)

        // "osei" appears in no title shown here, so the single match on "Calm Under Pressure"
        // checks the search by author.
        query.setText("osei")
        idle()
        assertEquals(listOf("Calm Under Pressure"), activity.texts(R.id.cntr_screen_search_books))

        // A query with no match empties the list and turns the empty label from its prompt to "No
        // books found".
        query.setText("zebra")
        idle()
        assertEquals(emptyList<String>(), activity.texts(R.id.cntr_screen_search_books))
        assertEquals("No books found", empty.text.toString())
    }
}
