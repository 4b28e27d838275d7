/*
 * Checks the summary overview screen opened from the library tab: its texts and state line, the
 * reader that read opens, and the paywall for a book the unpaid user cannot read.
 * openFromTheLibrary stores the book, launches the activity, switches to the library and taps the
 * first row of its RecyclerView, and each test takes its book from the backend rule by id. Whether
 * reading began is read back through LibraryRepository.observeProgress.
 */
package feature.summary_overview

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppActivity
import com.miretra.books.R
import feature.summary_reader.reader.SummaryReaderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.book.Book
import project.entity.book.BookProgress
import project.entity.book.State
import unnamed.InAppPaywallScreen
import unnamed.LibraryRepository
import unnamed.ReturningUserApp
import unnamed.TestBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class SummaryOverviewTest {

    /**
     * As a JUnit rule it is set up around each test; each test takes its book from it by id.
     */
    @get:Rule
    val backend = TestBackend()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app started with [book] in the library, whose row is tapped. */
    private fun openFromTheLibrary(book: Book): AppActivity {
        // Stored before launch, so this book is the first row of the library list.
        GlobalContext.get().get<LibraryRepository>().addToLibrary(book).blockingAwait()
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        activity.findViewById<View>(R.id.btn_library).performClick()
        idle()
        val books = activity.findViewById<RecyclerView>(R.id.rv_screen_home_library_books)
        // Measuring and laying the RecyclerView out in a 1080 by 1920 frame makes it bind its
        // rows, so getChildAt(0) is there to click.
        books.measure(0, 0)
        books.layout(0, 0, 1080, 1920)
        books.getChildAt(0).performClick()
        idle()
        return activity
    }

    @Test
    fun aBookTappedInTheLibraryOpensOnItsOverviewAndReadOpensTheReader() {
        val container = GlobalContext.get()
        // Free, so that the unpaid user may read it.
        val book = backend.book("money-plain-words").copy(isFree = true)
        val activity = openFromTheLibrary(book)

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is SummaryOverviewFragment)
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("Money in Plain Words", text(R.id.tv_screen_summary_overview_title))
        assertEquals("The basics of saving, spending and investing without jargon.", text(R.id.tv_screen_summary_overview_text))
        // A book just added is shown as to read, on its first page.
        assertEquals("In the library: to read · page 1 of 2", text(R.id.tv_screen_summary_overview_state))

        activity.findViewById<View>(R.id.btn_screen_summary_overview_read).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is SummaryReaderFragment)
        // Opening the reader marks the book as in progress.
        val progress = container.get<LibraryRepository>().observeProgress(book).blockingFirst() as BookProgress
        assertEquals(State.IN_PROGRESS, progress.state)
    }

    /** A book the library keeps in progress, with its summary's pages: its words and the page reached (from 0, shown one higher). */
    @Test
    fun theOverviewShowsThePagesTheLibraryKeeps() {
        val book = backend.book("money-plain-words")
        // restore writes this progress directly, before the library is opened, so the overview
        // shows the stored page.
        GlobalContext.get().get<LibraryRepository>().restore(BookProgress(pagesCount = 3, progressCount = 1, state = State.IN_PROGRESS, bookId = book.id, updated = 1), book)
        val activity = openFromTheLibrary(book)
        assertEquals("In the library: reading · page 2 of 3", activity.findViewById<TextView>(R.id.tv_screen_summary_overview_state).text.toString())
    }

    /** The backend's books are not free: for the unpaid user, read and listen open the paywall, and the book is not begun. */
    @Test
    fun aLockedBooksReadAndListenOpenThePaywall() {
        val book = backend.book("money-plain-words")
        val activity = openFromTheLibrary(book)
        // Back after each click returns to the overview, so the next button is pressed there.
        for (button in listOf(R.id.btn_screen_summary_overview_read, R.id.btn_screen_summary_overview_listen)) {
            activity.findViewById<View>(button).performClick()
            idle()
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is InAppPaywallScreen)
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
        // Unlike the free book, this one stays TO_READ after both buttons.
        assertEquals(State.TO_READ, (GlobalContext.get().get<LibraryRepository>().observeProgress(book).blockingFirst() as BookProgress).state)
    }
}
