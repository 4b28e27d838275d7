/*
 * Drives the app end to end under Robolectric against a rule-provided test backend, as a returning
 * user whose library holds one book. Each test launches the activity and opens the book from the
 * library tab. The first test then follows the key points screen and writes a takeaway for one
 * point. The second keeps a passage from the reader as a highlight and finds it again in the
 * library. After each click the main looper is idled so fragment transactions and view work
 * settle, while backend.idleUntil waits for anything that must come from the backend.
 */
package feature.summary_reader.content

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.AppActivity
import com.miretra.books.R
import feature.summary_reader.content.key_points.KeyPointsFragment
import feature.takeaways.add.TakeawayAddFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.LibraryRepository
import unnamed.ReturningUserApp
import unnamed.TestBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class KeyPointsTest {

    @get:Rule
    val backend = TestBackend()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the direct children of the container with the given id, in order; an empty container
     * gives an empty list.
     */
    private fun AppActivity.rows(list: Int) = findViewById<LinearLayout>(list).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it) }
    }

    private fun View.line(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Opens the first book in the library list, which is measured and laid out by hand at 1080 by
     * 1920 so that its first row exists as a child before it is clicked; measure(0, 0) passes an
     * unspecified spec of size 0 on both axes.
     */
    private fun AppActivity.openBook() {
        findViewById<View>(R.id.btn_library).performClick()
        idle()
        val books = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_screen_home_library_books)
        books.measure(0, 0)
        books.layout(0, 0, 1080, 1920)
        books.getChildAt(0).performClick()
        idle()
    }

    /** The app started with the backend's book in the library, free for the unpaid user; its summary comes from the backend. */
    private fun launch(): AppActivity {
        // The book is added, and the add awaited, before the activity is built, so the library
        // already holds it when the first screens load.
        GlobalContext.get().get<LibraryRepository>().addToLibrary(backend.book("small-habits").copy(isFree = true)).blockingAwait()
        return Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get().also { idle() }
    }

    @Test
    fun theKeyPointsShowAndATakeawayWrittenForOneIsKeptAndShown() {
        val activity = launch()
        activity.openBook()
        activity.findViewById<View>(R.id.btn_screen_summary_overview_key_points).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is KeyPointsFragment)
        // Key points come from the backend, so this waits until the list has rows rather than only
        // idling the main looper.
        backend.idleUntil { activity.rows(R.id.cntr_screen_repeat_cards).isNotEmpty() }
        val keyPoints = activity.rows(R.id.cntr_screen_repeat_cards)
        assertEquals(listOf("Why small wins", "Stacking habits", "Keeping the chain"), keyPoints.map { it.line(R.id.tv_item_home_book_title) })
        // A key point with no takeaway yet shows the prompt as its second line.
        assertEquals("Add a takeaway", keyPoints[0].line(R.id.tv_item_home_book_author))

        keyPoints[0].performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is TakeawayAddFragment)
        assertEquals("Small Habits, Big Days", activity.findViewById<TextView>(R.id.tv_screen_takeaway_title).text.toString())
        activity.findViewById<EditText>(R.id.et_screen_takeaway).setText("Start with two minutes.")
        activity.findViewById<View>(R.id.btn_screen_takeaway_save).performClick()
        idle()

        // Saving returns to the key points, where the first point's second line now shows the
        // written takeaway in place of the prompt.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is KeyPointsFragment)
        assertEquals("Start with two minutes.", activity.rows(R.id.cntr_screen_repeat_cards)[0].line(R.id.tv_item_home_book_author))
    }

    @Test
    fun aPassageHeldInTheReaderIsKeptAsAHighlightAndShownInTheLibrary() {
        val activity = launch()
        activity.openBook()
        activity.findViewById<View>(R.id.btn_screen_summary_overview_read).performClick()
        idle()
        val pager = activity.findViewById<ViewPager>(R.id.vp_summary_text)
        backend.idleUntil { pager.childCount > 0 }
        val page = pager.getChildAt(0).findViewById<ViewGroup>(R.id.cntr_summary_text_items)
        // The page's title, then its text.
        page.getChildAt(1).performLongClick()
        // The server's highlights map for the user, empty when there is none yet, is read once and
        // then waited on, so filling it shows that the long press reached the backend; single then
        // requires exactly one highlight.
        val kept = backend.server.state.of("returning-user", "highlights") { LinkedHashMap<String, Any>() }
        backend.idleUntil { kept.isNotEmpty() }
        assertEquals("A habit that takes two minutes is one you will actually do.", (kept.values.single() as JsonObject)["plainText"]!!.jsonPrimitive.content)
        // Two back presses step back out of the reader before the library tab is clicked.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        activity.findViewById<View>(R.id.btn_library).performClick()
        idle()
        activity.findViewById<View>(R.id.tv_screen_home_library_highlights).performClick()
        idle()
        // Each highlight row pairs the kept passage with its book's title.
        val highlights = activity.rows(R.id.rv_screen_library_highlights)
        assertEquals(listOf("A habit that takes two minutes is one you will actually do." to "Small Habits, Big Days"), highlights.map { it.line(R.id.tv_item_home_book_title) to it.line(R.id.tv_item_home_book_author) })
    }
}
