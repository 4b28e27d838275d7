/*
 * Seeds the content repository with one book and the challenges manager with one intro challenge
 * before the fragment opens. It then clicks read twice: first with the book as saved, then after
 * saving a copy marked free.
 */
package unnamed

import android.view.View
import com.miretra.books.R
import com.miretra.books.presentation.screens.book.intro_challenge.IntroChallengeFragment
import feature.summary_reader.reader.SummaryReaderFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import project.entity.book.Book
import project.entity.content.Challenge
import project.entity.content.Style

/** The intro challenge's book: read opens the paywall for the unpaid user while the book is locked, the reader once it is free. */
@RunWith(RobolectricTestRunner::class)
class IntroChallengeTest {

    @Test
    fun readOpensThePaywallOnALockedBookAndTheReaderOnAFreeOne() {
        val book = Book(id = "b1", supportedLanguages = listOf("en"), localization = mapOf("en" to Book.LocalizedData(isEnabled = true, title = "Deep Work", hasSummary = true)))
        // A lambda, so the repository is looked up only when called, both inside before and later
        // in the test.
        val content = { GlobalContext.get().get<ContentRepository>() }
        // The challenge's booksIds names b1, which ties the saved book to the intro challenge the
        // fragment shows.
        val activity = openFromStart(before = {
            content().save(listOf(book))
            GlobalContext.get().get<ChallengesManager>().save(
                listOf(Challenge(id = "intro", index = 0, title = "Intro", imageUrl = "", style = Style.INTRO_CHALLENGE, booksIds = listOf("b1"), boosts = emptyList()))
            )
        }) { IntroChallengeFragment() }
        activity.findViewById<View>(R.id.btn_read).performClick()
        idle()
        assertTrue(activity.screen() is InAppPaywallScreen)

        activity.onBackPressedDispatcher.onBackPressed()
        // Saving again under the same id should replace the locked book with the free one, which
        // the second read relies on.
        content().save(listOf(book.copy(isFree = true)))
        idle()
        activity.findViewById<View>(R.id.btn_read).performClick()
        idle()
        assertTrue(activity.screen() is SummaryReaderFragment)
    }
}
