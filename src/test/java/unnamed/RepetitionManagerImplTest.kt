/*
 * Saves decks through one RepetitionManagerImpl and reads them through a fresh one on the same
 * application context. What is checked is therefore what was stored, not what one instance holds
 * in memory.
 */
package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import project.entity.book.DeckType
import project.entity.book.Insight
import project.entity.book.ToRepeatDeck

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepetitionManagerImplTest {

    private val context = RuntimeEnvironment.getApplication()

    // A deck saved on pause is read back at the next launch with its card's progress; an emptied
    // deck is no longer offered for repetition.
    @Test
    fun savedDecksAreReadBackAndEmptyOnesNotRepeated() {
        // update("i1") counts one repetition of card i1, which is read back below as progress 1.
        val deck = ToRepeatDeck(id = "atomic-habits").add(Insight(id = "i1")).update("i1")
        // The second deck loses its only card, so it is saved empty and must not be offered for
        // repetition.
        RepetitionManagerImpl(context).progress(deck, ToRepeatDeck(id = "other").add(Insight(id = "i2")).remove("i2"))
            .blockingAwait()

        val repetition = RepetitionManagerImpl(context)
        val stored = repetition.observeDeck("atomic-habits", DeckType.INSIGHTS).blockingFirst()
        assertEquals(1, stored.cards.single().progress)
        assertEquals(listOf("atomic-habits"), repetition.decksToRepeat().blockingFirst().map { it.id })
        // An unknown id yields a deck with no cards rather than an error.
        assertEquals(0, repetition.observeDeck("unknown", DeckType.VOCABULARY).blockingFirst().cards.size)
    }
}
