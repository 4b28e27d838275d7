/*
 * Checks that BooksViewModel groups the library into to read, in progress and finished, and that
 * removing a book takes it out of both its group and the repository. Books are stored and their
 * states set through LibraryRepository first; only then is the view model taken from Koin and the
 * main looper idled so its data has arrived.
 */
package feature.home_library

import android.os.Looper
import feature.home_library.books.BooksViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.book.Book
import project.entity.book.State
import unnamed.LibraryRepository
import unnamed.ProgressUpdate
import unnamed.ReturningUserApp

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class LibraryPagesTest {

    private fun book(id: String) = Book(id = id, supportedLanguages = listOf("en"), localization = mapOf("en" to Book.LocalizedData(isEnabled = true, title = id)))

    @Test
    fun theLibraryIsGroupedByStateAndABookRemovedLeavesItsGroupAndTheLibrary() {
        val library = GlobalContext.get().get<LibraryRepository>()
        // The 2 ms sleep gives each book a distinct add time; the to-read group then lists d,
        // added last, before a.
        listOf("a", "b", "c", "d").forEach { library.addToLibrary(book(it)).blockingAwait(); Thread.sleep(2) }
        library.updateProgress("b", ProgressUpdate.NewState(State.IN_PROGRESS)).blockingAwait()
        library.updateProgress("c", ProgressUpdate.NewState(State.FINISHED)).blockingAwait()
        val model = GlobalContext.get().get<BooksViewModel>()
        shadowOf(Looper.getMainLooper()).idle()

        // Of the four books only a and d stay to read, since b and c were moved to the other two
        // groups.
        val groups = model.libraryData.value!!
        assertEquals(listOf("d", "a"), groups.toRead.map { it.book.id })
        assertEquals(listOf("b"), groups.inProgress.map { it.book.id })
        assertEquals(listOf("c"), groups.finished.map { it.book.id })

        model.removeFromLibrary(groups.inProgress.single())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), model.libraryData.value!!.inProgress.map { it.book.id })
        // Sorted because the repository's order is not what is checked, only that b is the one
        // gone.
        assertEquals(listOf("a", "c", "d"), library.library().blockingFirst().map { it.book.id }.sorted())
    }
}
