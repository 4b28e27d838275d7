package feature.home.for_you

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.AppActivity
import com.miretra.books.R
import data.store.local.database.impl.room.HeadwayRoomDatabase
import feature.collection.CollectionsFragment
import feature.search.SearchFragment
import feature.summary_overview.SummaryOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import project.entity.book.Book
import project.entity.book.State
import project.entity.content.Collection
import unnamed.ContentRepository
import unnamed.LibraryRepository
import unnamed.ProgressUpdate
import unnamed.ReturningUserApp
import unnamed.closeContentStore

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class ForYouTest {

    private fun book(id: String, title: String, author: String) = Book(
        id = id,
        supportedLanguages = listOf("en"),
        localization = mapOf("en" to Book.LocalizedData(isEnabled = true, title = title, author = author, hasSummary = true, hasRecords = true)),
    )

    private val habits = book("b1", "Atomic Habits", "James Clear")
    private val work = book("b2", "Deep Work", "Cal Newport")
    private val grit = book("b3", "Grit", "Angela Duckworth")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun closeStore() = closeContentStore()

    /** The content store is read on Rx's io threads: waits until their results reach the screen. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
    }

    private fun AppActivity.texts(list: Int) = findViewById<LinearLayout>(list).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_item_home_book_title).text.toString() }
    }

    private fun launch(): AppActivity {
        val container = GlobalContext.get()
        container.get<ContentRepository>().save(listOf(habits, work, grit))
        val library = container.get<LibraryRepository>()
        library.addToLibrary(grit).blockingAwait()
        library.updateProgress(grit.id, ProgressUpdate.NewState(State.IN_PROGRESS)).blockingAwait()
        val focus = Collection(id = "c1", isEnabled = true, title = "Focus", booksIds = listOf("b2", "b9"), localization = mapOf("en" to Collection.LocalizedData(title = "Focus")))
        // Room refuses the main thread.
        Executors.newSingleThreadExecutor().submit {
            HeadwayRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).collectionDao().replaceAll(listOf(focus))
        }.get()
        return Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get().also { idle() }
    }

    @Test
    fun theForYouTabShowsTheLocalStoresAndACollectionTappedOpensIt() {
        val activity = launch()

        assertEquals(listOf("Grit"), activity.texts(R.id.cntr_screen_home_for_you_reading))
        assertEquals(listOf("Atomic Habits", "Deep Work"), activity.texts(R.id.cntr_screen_home_for_you_recommended))
        idleUntil { activity.texts(R.id.cntr_screen_home_for_you_collections).isNotEmpty() }
        assertEquals(listOf("Focus"), activity.texts(R.id.cntr_screen_home_for_you_collections))
        // The day's insights come from the content service, which is not here.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_screen_home_for_you_insights_error).visibility)

        activity.findViewById<LinearLayout>(R.id.cntr_screen_home_for_you_collections).getChildAt(0).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is CollectionsFragment)
        assertEquals("Focus", activity.findViewById<TextView>(R.id.tv_screen_collection_books_title).text.toString())
        // b9 is not in the catalog.
        assertEquals(listOf("Deep Work"), activity.texts(R.id.cntr_screen_collection_books))

        activity.findViewById<LinearLayout>(R.id.cntr_screen_collection_books).getChildAt(0).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is SummaryOverviewFragment)
        assertEquals("Deep Work", activity.findViewById<TextView>(R.id.tv_screen_summary_overview_title).text.toString())
    }

    @Test
    fun theSearchFindsBooksByTitleOrAuthorAndSaysWhenNoneMatches() {
        val activity = launch()
        activity.findViewById<View>(R.id.btn_screen_home_for_you_search).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is SearchFragment)
        val query = activity.findViewById<EditText>(R.id.et_screen_search_query)
        val empty = activity.findViewById<TextView>(R.id.tv_screen_search_empty)
        assertEquals("Search by title or author", empty.text.toString())

        query.setText("newport")
        idle()
        assertEquals(listOf("Deep Work"), activity.texts(R.id.cntr_screen_search_books))
        assertEquals(View.GONE, empty.visibility)

        query.setText("zzz")
        idle()
        assertEquals(emptyList<String>(), activity.texts(R.id.cntr_screen_search_books))
        assertEquals("No books found", empty.text.toString())
    }
}
