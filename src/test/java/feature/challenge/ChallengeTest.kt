/*
 * Launches AppActivity from a launcher intent, then uses its global Koin context to save a
 * three-book challenge and add its books to the library. The view model is built afterwards with
 * the challenge id as its parameter. The first test starts the challenge with b1 finished and b2
 * in progress at page 4. It checks the progress shown, the day's book and the route emitted when
 * the reader opens, and that b2's progress is then tied to the challenge. The second test checks
 * that a book not begun starts at page 0 once the reader opens, whatever page value it had stored.
 */
package feature.challenge

import android.content.Intent
import android.os.Looper
import app.AppActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.BookProgress
import project.entity.book.State
import project.entity.content.Challenge
import project.entity.content.Style
import unnamed.ChallengesManager
import unnamed.LibraryRepository
import unnamed.OpenReaderRoute
import unnamed.ProgressInfo
import unnamed.ProgressUpdate

/** A reading challenge: the day's book and the progress in it, shown, and its reading kept. */
@RunWith(RobolectricTestRunner::class)
class ChallengeTest {

    /**
     * With three books, every ProgressInfo here expects a range of 3.
     */
    private val books = listOf(Book(id = "b1"), Book(id = "b2"), Book(id = "b3"))
    private val challenge = Challenge(
        id = "habits", index = 0, title = "Habits", imageUrl = "", style = Style.GROWTH_CHALLENGE,
        booksIds = books.map { it.id }, boosts = emptyList()
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app started, with the challenge delivered and its books in the library. */
    private fun start(): Pair<ChallengesManager, LibraryRepository> {
        // The app is launched before any lookup, since the managers come from the global Koin
        // context it uses.
        Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val challenges = GlobalContext.get().get<ChallengesManager>()
        val library = GlobalContext.get().get<LibraryRepository>()
        // The challenge is saved and the books added before any view model is built, so the model
        // reads both.
        challenges.save(listOf(challenge))
        books.forEach { library.addToLibrary(it).blockingAwait() }
        return challenges to library
    }

    /**
     * parametersOf passes "habits" as the view model's definition parameter.
     */
    private fun viewModel() = GlobalContext.get().get<ChallengeViewModel> { parametersOf("habits") }

    /**
     * The cast fails unless the observed progress is a BookProgress.
     */
    private fun progressOf(library: LibraryRepository, book: Book) = library.observeProgress(book).blockingFirst() as BookProgress

    @Test
    fun theDaysBookAndPageShowAndReadingItIsKeptForTheChallenge() {
        val (challenges, library) = start()
        challenges.setStarted("habits")
        challenges.finishBook("habits", "b1")
        library.updateProgress("b1", ProgressUpdate.NewState(State.FINISHED)).blockingAwait()
        library.updateProgress("b2", ProgressUpdate.NewState(State.IN_PROGRESS), ProgressUpdate.ProgressValue(4)).blockingAwait()

        val model = viewModel()
        idle()

        // current 1 counts the one finished book, and page 4 is b2's stored progress value.
        assertEquals(ProgressInfo(current = 1, range = 3, page = 4), model.uiState.value!!.progress)
        assertEquals(challenge, model.uiState.value!!.challenge)
        // b1 is finished and b2 is in progress, so b2 is the day's book.
        assertEquals("b2", model.libraryItemState.value!!.book.id)

        model.openReader()
        idle()

        // The first emission is a pair of context and route. The timeout keeps a missing emission
        // from hanging the test.
        val (context, route) = runBlocking { withTimeout(5_000) { model.registry.first() } } as Pair<*, *>
        assertEquals(HeadwayContext.CHALLENGES, context)
        route as OpenReaderRoute
        assertEquals(listOf("b2", "habits", 4), listOf(route.book.id, route.challengeId, route.page))
        // A book already in progress keeps its page; it is now read for the challenge.
        val kept = progressOf(library, books[1])
        assertEquals(listOf("habits", State.IN_PROGRESS, 4), listOf(kept.challengeId, kept.state, kept.progressCount))
    }

    /** A day's book not begun yet starts from its first page when the reader opens. */
    @Test
    fun aBookNotBegunStartsFromItsFirstPage() {
        val (_, library) = start()
        // Only a page value is set, with no state, so b1 is still not begun.
        library.updateProgress("b1", ProgressUpdate.ProgressValue(7)).blockingAwait()

        val model = viewModel()
        idle()
        // current is 0 because nothing is finished, yet page still reports the stored 7.
        assertEquals(ProgressInfo(current = 0, range = 3, page = 7), model.progressState.value)

        model.openReader()
        idle()

        val started = progressOf(library, books[0])
        // Opening the reader ties the book to the challenge, marks it in progress and resets the
        // count from 7 to 0.
        assertEquals(listOf("habits", State.IN_PROGRESS, 0), listOf(started.challengeId, started.state, started.progressCount))
    }
}
