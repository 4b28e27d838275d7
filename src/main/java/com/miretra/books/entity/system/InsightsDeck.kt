/*
 * A Deck built from a ToRepeatDeck that also carries a Content value.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import com.miretra.books.entity.book.Content
import com.miretra.books.entity.book.ToRepeatDeck

@Keep
class InsightsDeck(deck: ToRepeatDeck, val content: Content) :
    Deck(deck)
