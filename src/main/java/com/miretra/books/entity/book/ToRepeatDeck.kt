/*
 * Describes a deck of cards to repeat, with a type, an enabled flag and an added time that
 * defaults to the moment of construction.
 */
package com.miretra.books.entity.book

import androidx.annotation.Keep

@Keep
data class ToRepeatDeck(
    val id: String = "",
    val type: DeckType = DeckType.INSIGHTS,
    val added: Long = System.currentTimeMillis(),
    val enabled: Boolean = true,
    val cards: List<ToRepeatItem> = emptyList(),
) {

    companion object {
        const val VOCABULARY_ID: String = "vocabulary"

        /**
         * Builds the enabled vocabulary deck under VOCABULARY_ID, with added set to the current
         * clock time and no cards.
         */
        fun createDefault(): ToRepeatDeck =
            ToRepeatDeck(VOCABULARY_ID, DeckType.VOCABULARY, enabled = true)
    }
}
