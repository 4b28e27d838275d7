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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.book.Book
import project.entity.book.summary.AtomicContent
import project.entity.book.summary.Type
import unnamed.ChapterEntry
import unnamed.ContentRepository
import unnamed.LibraryRepository
import unnamed.ReturningUserApp
import unnamed.SummaryPagesSource

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class KeyPointsTest {

    private val book = Book(
        id = "b1",
        supportedLanguages = listOf("en"),
        localization = mapOf("en" to Book.LocalizedData(isEnabled = true, title = "Atomic Habits", author = "James Clear", hasSummary = true, hasRecords = true)),
    )

    private val pages = listOf(
        ChapterEntry("p0", "Start small", items = listOf(AtomicContent("Habits compound.", Type.TEXT, "t0"))),
        ChapterEntry("p1", "Make it easy", items = listOf(AtomicContent("Reduce friction.", Type.TEXT, "t1"))),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun AppActivity.rows(list: Int) = findViewById<LinearLayout>(list).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it) }
    }

    private fun View.line(id: Int) = findViewById<TextView>(id).text.toString()

    private fun AppActivity.openBook() {
        findViewById<View>(R.id.btn_library).performClick()
        idle()
        val books = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_screen_home_library_books)
        books.measure(0, 0)
        books.layout(0, 0, 1080, 1920)
        books.getChildAt(0).performClick()
        idle()
    }

    private fun launch(): AppActivity {
        val container = GlobalContext.get()
        container.loadModules(listOf(module { single<SummaryPagesSource> { SummaryPagesSource { id -> if (id == book.id) pages else emptyList() } } }), allowOverride = true)
        container.get<ContentRepository>().save(listOf(book))
        container.get<LibraryRepository>().addToLibrary(book).blockingAwait()
        return Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get().also { idle() }
    }

    @Test
    fun theKeyPointsShowAndATakeawayWrittenForOneIsKeptAndShown() {
        val activity = launch()
        activity.openBook()
        activity.findViewById<View>(R.id.btn_screen_summary_overview_key_points).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is KeyPointsFragment)
        val keyPoints = activity.rows(R.id.cntr_screen_repeat_cards)
        assertEquals(listOf("Start small", "Make it easy"), keyPoints.map { it.line(R.id.tv_item_home_book_title) })
        assertEquals("Add a takeaway", keyPoints[0].line(R.id.tv_item_home_book_author))

        keyPoints[0].performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is TakeawayAddFragment)
        assertEquals("Atomic Habits", activity.findViewById<TextView>(R.id.tv_screen_takeaway_title).text.toString())
        activity.findViewById<EditText>(R.id.et_screen_takeaway).setText("Start with two minutes.")
        activity.findViewById<View>(R.id.btn_screen_takeaway_save).performClick()
        idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is KeyPointsFragment)
        assertEquals("Start with two minutes.", activity.rows(R.id.cntr_screen_repeat_cards)[0].line(R.id.tv_item_home_book_author))
    }

    @Test
    fun aPassageHeldInTheReaderIsKeptAsAHighlightAndShownInTheLibrary() {
        val activity = launch()
        activity.openBook()
        activity.findViewById<View>(R.id.btn_screen_summary_overview_read).performClick()
        idle()
        val page = activity.findViewById<ViewPager>(R.id.vp_summary_text).getChildAt(0).findViewById<ViewGroup>(R.id.cntr_summary_text_items)
        // The page's title, then its text.
        page.getChildAt(1).performLongClick()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        activity.findViewById<View>(R.id.btn_library).performClick()
        idle()
        activity.findViewById<View>(R.id.tv_screen_home_library_highlights).performClick()
        idle()
        val highlights = activity.rows(R.id.rv_screen_library_highlights)
        assertEquals(listOf("Habits compound." to "Atomic Habits"), highlights.map { it.line(R.id.tv_item_home_book_title) to it.line(R.id.tv_item_home_book_author) })
    }
}
