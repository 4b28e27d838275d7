/*
 * Deck subtype that adds no fields to the wrapped ToRepeatDeck.
 */
package project.entity.system

import project.entity.book.ToRepeatDeck

class VocabularyDeck(deck: ToRepeatDeck) : Deck(deck)
