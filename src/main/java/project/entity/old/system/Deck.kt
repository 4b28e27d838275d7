/*
 * Sealed base for decks; each subtype wraps exactly one ToRepeatDeck value.
 */
package project.entity.old.system

import project.entity.old.book.ToRepeatDeck

sealed class Deck(val deck: ToRepeatDeck)
