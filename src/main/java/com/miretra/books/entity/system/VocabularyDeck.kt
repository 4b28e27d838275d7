/*
 * Builds a Deck from a ToRepeatDeck without adding anything.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import com.miretra.books.entity.book.ToRepeatDeck

@Keep
class VocabularyDeck(
    deck: ToRepeatDeck
) : Deck(deck)
