/*
 * Exercises ToRepeatDeck through chained calls, each returning a deck the next call works on. The
 * tests check where a new card goes, that progress survives removal, which cards count as due for
 * a deck's type, and how far each update pushes a card's due time.
 */
package project.entity.book

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The spaced-repetition deck the repetition cards are kept and synced in. */
class ToRepeatDeckTest {

    private val insight = Insight(id = "i1", page = 3)

    @Test
    fun aRemovedInsightComesBackWithItsProgressWhenAddedAgain() {
        // Two updates leave the card at progress 2.
        val learned = ToRepeatDeck(id = "b1").add(insight).update("i1").update("i1")

        // The insight is removed and added again to a deck switched off in between; adding it
        // restores the earlier progress and switches the deck back on.
        val back = learned.remove("i1").copy(enabled = false).add(insight)

        assertEquals(1, back.cards.size)
        assertEquals(2, back.cards.single().progress)
        assertTrue(back.enabled)
        assertEquals(listOf("i1"), back.toRepeat().map { it.id })
    }

    @Test
    fun aNewInsightGoesToTheFront() {
        val deck = ToRepeatDeck(id = "b1").add(insight).add(Insight(id = "i2"))

        assertEquals(listOf("i2", "i1"), deck.cards.map { it.id })
    }

    @Test
    fun cardsWithoutTheDeckTypesContentDoNotCount() {
        // An ordinary insight in a vocabulary deck is not due and leaves the deck empty; in a
        // default deck the same insight counts until it is removed.
        val vocabulary = ToRepeatDeck(id = ToRepeatDeck.VOCABULARY_ID, type = DeckType.VOCABULARY).add(insight)

        assertTrue(vocabulary.toRepeat().isEmpty())
        assertTrue(vocabulary.isEmpty())
        assertFalse(ToRepeatDeck(id = "b1").add(insight).isEmpty())
        assertTrue(ToRepeatDeck(id = "b1").add(insight).remove("i1").isEmpty())
    }

    @Test
    fun eachStepPutsTheCardFurtherAwayAndAResetBringsItBack() {
        val start = System.currentTimeMillis()
        var deck = ToRepeatDeck(id = "b1").add(insight)
        val due = mutableListOf<Long>()
        repeat(3) {
            deck = deck.update("i1")
            due += deck.cards.single().repeatTime - start
        }
        val reset = deck.reset("i1").cards.single()

        val day = TimeUnit.DAYS.toMillis(1)
        // Each offset is rounded to whole days by adding half a day before dividing, so the few
        // milliseconds between start and each update do not change the result; for example, 3 days
        // plus 5 ms gives 3. The three updates land 1, 3 and 7 days out.
        assertEquals(listOf(1L, 3L, 7L), due.map { (it + day / 2) / day })
        assertEquals(0, reset.progress)
        // After a reset the card is due again less than a day from the start.
        assertTrue(reset.repeatTime - start < day)
    }
}
