/*
 * Describes a deck of cards to repeat; every property has a default, so the class can be built
 * without arguments.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p

@Keep
@p
data class ToRepeatDeck(
    val id: String = "",
    val type: DeckType = DeckType.INSIGHTS,
    val added: Long = System.currentTimeMillis(),
    val enabled: Boolean = true,
    val cards: List<ToRepeatItem> = listOf()
) {
    companion object {
        const val VOCABULARY_ID = "vocabulary"

        /**
         * Returns an empty, enabled vocabulary deck with the fixed id, whose added time is the
         * current clock.
         */
        fun createDefault(): ToRepeatDeck {
            return ToRepeatDeck(
                id = VOCABULARY_ID,
                type = DeckType.VOCABULARY,
                enabled = true
            )
        }
    }
}
