/*
 * Checks the repetition screen reached from the library tab: the decks with cards due are listed,
 * a deck opens on its cards, a tapped card leaves the list and is stored as not yet due, and the
 * training then asks the cards still due across decks. The book, and the decks through
 * RepetitionManager, are stored from Koin's global container before the activity is built, and the
 * book supplies the insights deck's title. Every click is followed by idle so that what it posted
 * runs first.
 */
package feature.home.repetition

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.AppActivity
import com.miretra.books.R
import feature.repeat.cards.CardsFragment
import feature.repeat.repeat.TrainingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.book.Book
import project.entity.book.DeckType
import project.entity.book.Insight
import project.entity.book.ToRepeatDeck
import project.entity.book.ToRepeatItem
import project.entity.book.Word
import project.entity.book.summary.AtomicContent
import unnamed.ContentRepository
import unnamed.RepetitionManager
import unnamed.ReturningUserApp

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class ToRepeatTest {

    /**
     * The insights deck has the id "b1" of this book, which is how its row comes to read "Atomic
     * Habits".
     */
    private val book = Book(
        id = "b1",
        supportedLanguages = listOf("en"),
        localization = mapOf("en" to Book.LocalizedData(isEnabled = true, title = "Atomic Habits", author = "James Clear", hasSummary = true, hasRecords = true)),
    )

    /**
     * A repeatTime of 0 makes every card built here due at once.
     */
    private fun insight(id: String, text: String) = ToRepeatItem(id = id, repeatTime = 0, insight = Insight(id, items = listOf(AtomicContent(text))))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun AppActivity.texts(list: Int) = findViewById<LinearLayout>(list).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_item_home_book_title).text.toString() }
    }

    @Test
    fun theDecksDueOpenFromTheLibraryTheirCardsAreRepeatedAndKeptAndTheTrainingAsksEachCard() {
        val container = GlobalContext.get()
        container.get<ContentRepository>().save(listOf(book))
        val repetition = container.get<RepetitionManager>()
        // Two decks are stored: the book's insights with two cards and a vocabulary deck with one
        // word card; blockingAwait makes sure both are kept before launch.
        repetition.save(arrayOf(
            ToRepeatDeck(id = "b1", type = DeckType.INSIGHTS, cards = listOf(insight("i1", "Habits compound."), insight("i2", "Never miss twice."))),
            ToRepeatDeck(id = "vocabulary", type = DeckType.VOCABULARY, cards = listOf(ToRepeatItem(id = "w1", repeatTime = 0, word = Word("keystone", "A keystone habit.")))),
        )).blockingAwait()
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        activity.findViewById<View>(R.id.btn_library).performClick()
        idle()
        activity.findViewById<View>(R.id.tv_screen_home_library_repetition).performClick()
        idle()

        // Compared as sets, so the check does not depend on the order the decks are listed in.
        assertEquals(setOf("Atomic Habits", "Vocabulary"), activity.texts(R.id.cntr_screen_to_repeat_decks).toSet())
        val decks = activity.findViewById<LinearLayout>(R.id.cntr_screen_to_repeat_decks)
        // The row is found by its title rather than by index, for the same reason.
        val habits = (0 until decks.childCount).map { decks.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_item_home_book_title).text == "Atomic Habits" }
        // The row's second text counts the due cards: both insights.
        assertEquals("2 cards due", habits.findViewById<TextView>(R.id.tv_item_home_book_author).text.toString())
        habits.performClick()
        idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is CardsFragment)
        assertEquals(listOf("Habits compound.", "Never miss twice."), activity.texts(R.id.cntr_screen_repeat_cards))
        // Tapping the first card removes it from the list, leaving only the second.
        activity.findViewById<LinearLayout>(R.id.cntr_screen_repeat_cards).getChildAt(0).performClick()
        idle()
        assertEquals(listOf("Never miss twice."), activity.texts(R.id.cntr_screen_repeat_cards))
        // Leaving the cards pauses them: the deck is kept with the card remembered, due later.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Read back from the manager, the tapped card is no longer due while the untouched one
        // still is, both kept in the deck's order.
        val kept = repetition.observeDeck("b1", DeckType.INSIGHTS).blockingFirst()
        assertEquals(listOf(false, true), kept.cards.map { it.isTime() })

        // The training takes the cards still due from both decks: the remaining insight and the
        // word.
        activity.findViewById<View>(R.id.btn_screen_to_repeat_start).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is TrainingFragment)
        val card = activity.findViewById<TextView>(R.id.tv_screen_repeat_training_card)
        // Each card's text is taken before its "got" click; no idle runs between clicks, so the
        // text is expected to change within the click itself.
        val asked = mutableListOf(card.text.toString())
        activity.findViewById<View>(R.id.btn_screen_repeat_training_got).performClick()
        asked += card.text.toString()
        activity.findViewById<View>(R.id.btn_screen_repeat_training_got).performClick()
        // The word card shows the word and its meaning separated by a blank line; a set is used
        // since the order across decks is not checked.
        assertEquals(setOf("Never miss twice.", "keystone\n\nA keystone habit."), asked.toSet())
        // After two answers nothing is due, so the card shows the closing message.
        assertEquals("All done for now.", card.text.toString())
    }
}
