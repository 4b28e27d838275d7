package feature.home.explore

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.AppActivity
import com.miretra.books.R
import data.store.local.database.impl.room.HeadwayRoomDatabase
import feature.collection.CollectionsFragment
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
import project.entity.book.Book
import project.entity.content.Category
import unnamed.ContentRepository
import unnamed.ReturningUserApp
import unnamed.closeContentStore
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class ExploreTest {

    private fun book(id: String, title: String) = Book(
        id = id,
        supportedLanguages = listOf("en"),
        localization = mapOf("en" to Book.LocalizedData(isEnabled = true, title = title, author = "", hasSummary = true, hasRecords = true)),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun closeStore() = closeContentStore()

    private fun AppActivity.texts(list: Int) = findViewById<LinearLayout>(list).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_item_home_book_title).text.toString() }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
    }

    @Test
    fun theExploreTabShowsTheStoredCategoriesAndACategoryTappedOpensItsBooks() {
        GlobalContext.get().get<ContentRepository>().save(listOf(book("b1", "Atomic Habits"), book("b2", "Deep Work")))
        val categories = listOf(
            Category(id = "productivity", order = 1, booksIds = listOf("b2", "b1"), title = "Productivity"),
            Category(id = "psychology", order = 0, booksIds = listOf("b1"), title = "Psychology"),
        )
        Executors.newSingleThreadExecutor().submit {
            HeadwayRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).categoryDao().insert(categories)
        }.get()
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        activity.findViewById<View>(R.id.btn_explore).performClick()
        idleUntil { activity.texts(R.id.cntr_screen_home_explore_categories).isNotEmpty() }

        assertEquals(listOf("Psychology", "Productivity"), activity.texts(R.id.cntr_screen_home_explore_categories))
        idleUntil { activity.texts(R.id.cntr_screen_home_explore_books).isNotEmpty() }
        // The categories' books in the categories' order, each once.
        assertEquals(listOf("Atomic Habits", "Deep Work"), activity.texts(R.id.cntr_screen_home_explore_books))

        activity.findViewById<LinearLayout>(R.id.cntr_screen_home_explore_categories).getChildAt(1).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is CollectionsFragment)
        assertEquals("Productivity", activity.findViewById<TextView>(R.id.tv_screen_collection_books_title).text.toString())
        assertEquals(listOf("Deep Work", "Atomic Habits"), activity.texts(R.id.cntr_screen_collection_books))
    }
}
