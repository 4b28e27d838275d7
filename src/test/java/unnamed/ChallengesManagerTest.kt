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
import project.entity.content.Challenge
import project.entity.content.Style

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengesManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val library = LibraryRepository(context)
    private val challenge = Challenge(
        id = "intro", index = 0, title = "Intro", imageUrl = "", style = Style.INTRO_CHALLENGE,
        booksIds = listOf("b1", "b2"), boosts = emptyList()
    )

    // A started challenge is finished with its last book, and the progress is kept for the next launch.
    @Test
    fun challengeIsFinishedWithItsLastBookAndKept() {
        val challenges = ChallengesManager(context, library)
        challenges.save(listOf(challenge))
        val starts = IntroChallengeManager(challenges).startEvents().test()

        challenges.setStarted("intro")
        challenges.finishBook("intro", "b1")
        assertFalse(challenges.observeProgress("intro").blockingFirst().finished)
        challenges.finishBook("intro", "b2")

        val reopened = ChallengesManager(context, library)
        assertTrue(reopened.observeProgress("intro").blockingFirst().finished)
        assertEquals(listOf("b1", "b2"), reopened.observeReadBooks("intro").blockingFirst())
        assertEquals("intro", IntroChallengeManager(reopened).challenge().blockingFirst().id)
        starts.assertValue("intro")
    }

    // The challenge's books come from the library, in the challenge's order.
    @Test
    fun challengeItemsAreItsBooksInTheLibrary() {
        val challenges = ChallengesManager(context, library)
        challenges.save(listOf(challenge))
        library.addBook(Book(id = "b2")).blockingAwait()
        library.addBook(Book(id = "other")).blockingAwait()

        assertEquals(listOf("b2"), challenges.getItem("intro").blockingFirst().map { it.book.id })
    }
}
