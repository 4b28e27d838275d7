package project.widget

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AppActivity
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.book.Book
import project.widget.book_download_button.BookDownloadButton
import unnamed.ContentRepository
import unnamed.LibraryRepository
import unnamed.ReturningUserApp

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class BookDownloadButtonTest {

    private val book = Book(
        id = "b1",
        supportedLanguages = listOf("en"),
        localization = mapOf("en" to Book.LocalizedData(isEnabled = true, title = "Atomic Habits", author = "James Clear", overview = "Small habits, big results.", hasSummary = true, hasRecords = true)),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theOverviewsDownloadButtonStartsADownloadAndCancelsIt() {
        val container = GlobalContext.get()
        container.get<ContentRepository>().save(listOf(book))
        container.get<LibraryRepository>().addToLibrary(book).blockingAwait()
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        activity.findViewById<View>(R.id.btn_library).performClick()
        idle()
        val books = activity.findViewById<RecyclerView>(R.id.rv_screen_home_library_books)
        books.measure(0, 0)
        books.layout(0, 0, 1080, 1920)
        books.getChildAt(0).performClick()
        idle()

        val button = activity.findViewById<BookDownloadButton>(R.id.btn_screen_summary_overview_download)
        fun shown(id: Int) = button.findViewById<View>(id).visibility == View.VISIBLE
        assertEquals(listOf(true, false, false), listOf(shown(R.id.iv_book_download_button_download), shown(R.id.wrapper_book_download_button_downloading), shown(R.id.iv_book_download_button_downloaded)))

        button.findViewById<View>(R.id.iv_book_download_button_download).performClick()
        idle()
        assertEquals(listOf(false, true), listOf(shown(R.id.iv_book_download_button_download), shown(R.id.wrapper_book_download_button_downloading)))

        button.findViewById<View>(R.id.wrapper_book_download_button_downloading).performClick()
        idle()
        assertEquals(listOf(true, false), listOf(shown(R.id.iv_book_download_button_download), shown(R.id.wrapper_book_download_button_downloading)))
    }
}
