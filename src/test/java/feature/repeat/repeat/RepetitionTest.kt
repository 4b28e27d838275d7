/*
 * Tests RepeatViewModel on stored decks: which cards it offers, what each of the two answers does
 * to a card's progress and due time, and that an answer changes nothing when no card is due. The
 * repetition helper launches the activity, saves the decks through RepetitionManager and only then
 * takes the view model from Koin; the answers are written back once onPause runs and the main
 * looper is idled.
 */
package feature.repeat.repeat

import android.content.Intent
import android.os.Looper
import app.AppActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import project.entity.book.DeckType
import project.entity.book.Insight
import project.entity.book.ToRepeatDeck
import project.entity.book.ToRepeatItem
import unnamed.RepetitionManager

/** The spaced repetition: the cards due now, answered, and the answers kept. */
@RunWith(RobolectricTestRunner::class)
class RepetitionTest {

    private val day = TimeUnit.DAYS.toMillis(1)
    /**
     * Taken once when the test instance is built, so all due times are fixed relative to it.
     */
    private val now = System.currentTimeMillis()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The card's insight has only its id; progress defaults to 0.
     */
    private fun card(id: String, due: Long, progress: Int = 0) = ToRepeatItem(id = id, repeatTime = due, progress = progress, insight = Insight(id = id))

    /** The app started with the decks kept, then the repetition's view model as the container makes it. */
    private fun repetition(vararg decks: ToRepeatDeck): Pair<RepeatViewModel, RepetitionManager> {
        Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val manager = GlobalContext.get().get<RepetitionManager>()
        // Saved before the view model is made, so it loads these decks.
        manager.save(arrayOf(*decks)).blockingAwait()
        val model = GlobalContext.get().get<RepeatViewModel>()
        idle()
        return model to manager
    }

    private fun RepetitionManager.card(deck: String, id: String) =
        observeDeck(deck, DeckType.INSIGHTS).blockingFirst().cards.single { it.id == id }

    @Test
    fun theCardsDueNowAreAskedAndEachAnswerIsKeptWhenTheScreenPauses() {
        // In b1, i1 is a day overdue with progress 2, i2 became due a millisecond ago and "later"
        // is due tomorrow; b2 is disabled.
        val (model, manager) = repetition(
            ToRepeatDeck(id = "b1", cards = listOf(card("i1", now - day, progress = 2), card("later", now + day), card("i2", now - 1))),
            ToRepeatDeck(id = "b2", enabled = false, cards = listOf(card("off", now - day))),
        )

        // Only due cards of enabled decks are offered, in deck order: "later" is not due and "off"
        // sits in a disabled deck.
        assertEquals(listOf("i1", "i2"), model.loadResult.value!!.map { it.card.id })

        // The first answer goes to i1 and the second to i2, as the checks below show.
        model.onRepeatClicked()
        model.onGotClicked()
        model.onPause()
        idle()

        val repeated = manager.card("b1", "i1")
        // Asking a card again resets its progress to 0 and leaves it due at once.
        assertEquals(0, repeated.progress)
        assertTrue(repeated.repeatTime <= System.currentTimeMillis())
        val remembered = manager.card("b1", "i2")
        assertEquals(1, remembered.progress)
        // Adding half a day before dividing rounds the delay to whole days, so any due time from
        // half a day to a day and a half after now gives 1.
        assertEquals(1L, (remembered.repeatTime - now + day / 2) / day)
        // The card not answered keeps its due time.
        assertEquals(now + day, manager.card("b1", "later").repeatTime)
    }

    /** With nothing due, the repetition has no card to ask and an answer changes nothing. */
    @Test
    fun withNothingDueThereIsNoCardAndAnAnswerChangesNothing() {
        val (model, manager) = repetition(ToRepeatDeck(id = "b1", cards = listOf(card("later", now + day, progress = 1))))

        // With no card due the result is an empty list, not null.
        assertEquals(emptyList<StateEntry>(), model.loadResult.value)
        model.onGotClicked()
        model.onPause()
        idle()

        assertEquals(1, manager.card("b1", "later").progress)
        // The answer neither raised the card's progress nor moved the page.
        assertEquals(0, model.pageIndex)
    }
}
