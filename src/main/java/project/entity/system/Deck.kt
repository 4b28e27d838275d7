/*
 * Sealed base class wrapping a ToRepeatDeck; InsightsDeck is one subclass, adding a Book.
 */
package project.entity.system

import project.entity.book.ToRepeatDeck

sealed class Deck (val deck: ToRepeatDeck)
