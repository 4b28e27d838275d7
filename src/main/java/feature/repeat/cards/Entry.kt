package feature.repeat.cards

import project.entity.book.ToRepeatItem

/** An insight card of the deck being repeated. */
data class Entry(val card: ToRepeatItem)
