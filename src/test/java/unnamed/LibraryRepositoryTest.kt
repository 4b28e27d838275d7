/*
 * Checks LibraryRepository's storage against a bare Application context. Writes go through one
 * instance and fresh instances read them back, which stands in for a later launch. Progress
 * updates are applied as a batch of ProgressUpdate values. Removal drops a book from the library
 * while its progress survives.
 */
package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import project.entity.book.Book
import project.entity.book.State

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val book = Book(id = "atomic-habits", slug = "atomic-habits")

    // What a challenge screen writes is in the library at the next launch.
    @Test
    fun progressIsSavedAndReadBack() {
        val library = LibraryRepository(context)
        library.addBook(book).blockingAwait()
        library.updateProgress(
            book.id,
            ProgressUpdate.ChallengeId("growth"),
            ProgressUpdate.NewState(State.IN_PROGRESS),
            ProgressUpdate.ProgressValue(4)
        ).blockingAwait()

        // A new instance, so the values can only come from storage, not from the first instance's
        // memory.
        val item = LibraryRepository(context).library().blockingFirst().single()
        assertEquals(book, item.book)
        assertEquals(State.IN_PROGRESS, item.progress.state)
        assertEquals(4, item.progress.progressCount())
        assertEquals("growth", item.progress.challengeId)
        assertTrue(LibraryRepository(context).hasUnfinishedBooks().blockingFirst())
    }

    // A removed book leaves the library but keeps its progress for when it is added again.
    @Test
    fun removedBookKeepsItsProgress() {
        val library = LibraryRepository(context)
        // Subscribed before the book is added, so its first value is the progress of a book never
        // touched: State.NON.
        val progress = library.observeProgress(book).test()
        library.addBook(book).blockingAwait()
        library.updateProgress(book.id, ProgressUpdate.NewState(State.FINISHED)).blockingAwait()

        library.remove(book).blockingAwait()
        assertEquals(emptyList<Any>(), library.library().blockingFirst())

        // Re-adding restores the FINISHED state and the everFinished flag written before removal.
        library.addBook(book).blockingAwait()
        val back = library.library().blockingFirst().single().progress
        assertEquals(State.FINISHED, back.state)
        assertTrue(back.everFinished)
        assertEquals(State.NON, progress.values().first().state)
    }
}
