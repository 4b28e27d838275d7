/*
 * Checks that starting a growth challenge from its preview screen joins the user to it and shows
 * its progress. The challenge and two library books are saved through the app's Koin stores before
 * the preview opens, so the screen loads with that data in place. One click on the start button
 * then opens the challenge screen. The test checks the screen's texts, the stored progress of the
 * first book, and the flag recorded for the preview in user properties.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import project.entity.book.Book
import project.entity.book.BookProgress
import project.entity.book.State
import project.entity.content.Challenge
import project.entity.content.Style

/** A challenge joined from its preview, then its progress shown. */
@RunWith(RobolectricTestRunner::class)
class ChallengeJoinTest {

    private val books = listOf(Book(id = "b1"), Book(id = "b2"))

    @Test
    fun startingTheChallengeJoinsItAndItsProgressShows() {
        // The setup lambda runs after the launch has settled and before the preview is pushed.
        // Each addToLibrary is awaited, so both books are stored before the screen reads them.
        val activity = openFromStart(before = {
            GlobalContext.get().get<ChallengesManager>().save(
                listOf(Challenge(id = "habits", index = 0, title = "Habits", imageUrl = "", style = Style.GROWTH_CHALLENGE, booksIds = books.map { it.id }, boosts = emptyList()))
            )
            books.forEach { GlobalContext.get().get<LibraryRepository>().addToLibrary(it).blockingAwait() }
        }) { GrowthChallengePreviewFragment().apply { arguments = android.os.Bundle().apply { putString(CHALLENGE_ID, "habits") } } }

        activity.click("Start the challenge")

        assertTrue(activity.screen() is ChallengeFragment)
        // With two book ids in the challenge, the header is expected to read "Day 1 of 2".
        assertEquals(listOf("Challenge", "Habits", "Day 1 of 2"), activity.texts().take(3))
        // The first book's progress is read back from the same repository the screen wrote to.
        val progress = GlobalContext.get().get<LibraryRepository>().observeProgress(books[0]).blockingFirst() as BookProgress
        // Both the challenge id and the state are compared in one list, so a failure shows both
        // values.
        assertEquals(listOf("habits", State.IN_PROGRESS), listOf(progress.challengeId, progress.state))
        assertTrue(GlobalContext.get().get<UserPropertiesStore>().prefs.getFlag("growth_challenge_preview"))
    }
}
