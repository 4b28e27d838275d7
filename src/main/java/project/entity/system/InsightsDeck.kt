/*
 * Deck variant that attaches a Book to the ToRepeatDeck it wraps.
 */
package project.entity.system

import project.entity.book.Book
import project.entity.book.ToRepeatDeck

class InsightsDeck(
    deck: ToRepeatDeck,
    val book: Book
) : Deck(deck)
