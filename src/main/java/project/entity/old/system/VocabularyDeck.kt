package project.entity.old.system

import project.entity.old.book.ToRepeatDeck

/**
 * Adds no state beyond the shared ToRepeatDeck.
 */
class VocabularyDeck(deck: ToRepeatDeck) : Deck(deck)
