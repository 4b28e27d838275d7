/*
 * Deck subtype that pairs its wrapped ToRepeatDeck with an extra b71 value.
 */
package project.entity.old.system

import project.entity.old.book.ToRepeatDeck
import unnamed.b71

class InsightsDeck(
    deck: ToRepeatDeck,
    val book: b71,
) : Deck(deck)
