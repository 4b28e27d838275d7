package feature.repeat.repeat

import project.entity.book.ToRepeatItem

/** A card due for repetition, with the id of the deck it is kept in. */
data class StateEntry(val deckId: String, val card: ToRepeatItem)
