/*
 * An immutable deck of repetition cards where every change returns a new copy; the editing methods
 * map over cards and replace only entries with a matching id. Removing only hides a card, so
 * adding an existing id unhides it instead. isEmpty and toRepeat use the same test: a card counts
 * only when it is visible and valid for the deck type.
 */
package project.entity.book

data class ToRepeatDeck(
    val id: String = "",
    val type: DeckType = DeckType.INSIGHTS,
    val added: Long = System.currentTimeMillis(),
    val enabled: Boolean = true,
    val cards: List<ToRepeatItem> = emptyList()
) {
    companion object {
        const val VOCABULARY_ID = "vocabulary"

        /** A deck with no cards, for a screen to show until its deck loads. */
        @JvmStatic
        fun empty(): ToRepeatDeck = ToRepeatDeck()
    }

    /**
     * A new insight goes to the front of the list and re-enables the deck, and the deck's type is
     * not checked here.
     */
    fun add(insight: Insight): ToRepeatDeck =
        if (cards.any { it.id == insight.id }) unhide(insight.id)
        else copy(
            enabled = true,
            cards = listOf(ToRepeatItem(id = insight.id, insight = insight)) + cards
        )

    fun isEmpty(): Boolean =
        cards.isEmpty() || cards.all { it.hidden || !isValid(it) }

    /**
     * A card is valid only if it carries the payload for this deck's type; for example, an
     * insight-only card is ignored in a VOCABULARY deck.
     */
    private fun isValid(item: ToRepeatItem): Boolean = when (type) {
        DeckType.INSIGHTS -> item.insight != null
        DeckType.VOCABULARY -> item.word != null
    }

    fun remove(cardId: String): ToRepeatDeck {
        val remaining = cards.map {
            if (it.id == cardId) it.copy(hidden = true) else it
        }
        return copy(cards = remaining)
    }

    private fun unhide(cardId: String): ToRepeatDeck {
        val remaining = cards.map {
            if (it.id == cardId) it.copy(hidden = false) else it
        }
        return copy(cards = remaining, enabled = true)
    }

    fun reset(cardId: String): ToRepeatDeck {
        val remaining = cards.map {
            if (it.id == cardId) it.reset() else it
        }
        return copy(cards = remaining)
    }

    fun toRepeat(): List<ToRepeatItem> = cards.filter { !it.hidden && isValid(it) }

    fun update(cardId: String): ToRepeatDeck {
        val remaining = cards.map {
            if (it.id == cardId) it.update() else it
        }
        return copy(cards = remaining)
    }
}
