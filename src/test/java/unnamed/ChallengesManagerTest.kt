/*
 * Tests ChallengesManager against real LibraryRepository and ContentRepository instances on the
 * Robolectric application. A second manager built on the same context stands in for the next
 * launch, so anything it reads back must have been persisted. The tests cover finishing a
 * challenge book by book, building its items from the library with a fallback to the catalog, and
 * keeping the challenges in index order.
 */
package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import project.entity.book.Book
import project.entity.book.State
import project.entity.content.Challenge
import project.entity.content.Style

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengesManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val library = LibraryRepository(context)
    private val catalog = ContentRepository(context)
    /**
     * A two-book intro challenge shared by the tests; the third test copies it to make a second
     * challenge.
     */
    private val challenge = Challenge(
        id = "intro", index = 0, title = "Intro", imageUrl = "", style = Style.INTRO_CHALLENGE,
        booksIds = listOf("b1", "b2"), boosts = emptyList()
    )

    // A started challenge is finished with its last book, and the progress is kept for the next launch.
    @Test
    fun challengeIsFinishedWithItsLastBookAndKept() {
        val challenges = ChallengesManager(context, library, catalog)
        challenges.save(listOf(challenge))
        // Subscribing before setStarted makes sure the single start event is recorded.
        val starts = IntroChallengeManager(challenges).startEvents().test()

        challenges.setStarted("intro")
        challenges.finishBook("intro", "b1")
        // One of two books finished leaves the challenge unfinished.
        assertFalse(challenges.observeProgress("intro").blockingFirst().finished)
        challenges.finishBook("intro", "b2")

        // A fresh manager has only stored state to go on, so the following checks prove
        // persistence.
        val reopened = ChallengesManager(context, library, catalog)
        assertTrue(reopened.observeProgress("intro").blockingFirst().finished)
        assertEquals(listOf("b1", "b2"), reopened.observeReadBooks("intro").blockingFirst())
        assertEquals("intro", IntroChallengeManager(reopened).challenge().blockingFirst().id)
        // Exactly one start event, carrying the challenge id.
        starts.assertValue("intro")
    }

    // Each of the challenge's books, in its order: the library's item, else the catalog's book not begun.
    @Test
    fun challengeItemsAreItsBooksFromTheLibraryElseTheCatalog() {
        val challenges = ChallengesManager(context, library, catalog)
        challenges.save(listOf(challenge))
        catalog.save(listOf(Book(id = "b1"), Book(id = "b2")))
        // Only b2 is in the library, so it shows its library state, TO_READ. b1 comes from the
        // catalog as NON. The extra library book "other" is not in the challenge and is left out.
        library.addBook(Book(id = "b2")).blockingAwait()
        library.addBook(Book(id = "other")).blockingAwait()

        val items = challenges.getItem("intro").blockingFirst()
        assertEquals(listOf("b1" to State.NON, "b2" to State.TO_READ), items.map { it.book.id to it.progress.state })
    }

    // The challenges come back in their order (by index) at the next launch, as they were shown.
    @Test
    fun challengesKeepTheirOrderAtTheNextLaunch() {
        val second = challenge.copy(id = "habits", index = 1, title = "Habits")
        // Saved out of order (index 1 before index 0); the reopened list must come back as intro,
        // then habits.
        ChallengesManager(context, library, catalog).save(listOf(second, challenge))

        val reopened = ChallengesManager(context, library, catalog)
        assertEquals(listOf("intro", "habits"), reopened.observeChallenges().blockingFirst().map { it.id })
    }
}
