package com.brarora.data

import com.brarora.data.entities.book.BookToRepeat
import com.brarora.data.entities.book.ToRepeat
import io.reactivex.Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import project.entity.book.DeckType
import unnamed.RepetitionManager

/**
 * The books to repeat, as the repeat reminder reads them: each book in the catalog whose insights
 * deck has cards left, due at the time of its earliest card.
 */
class ContentManager(
    private val repetitionManager: RepetitionManager,
    private val contentManager: unnamed.ContentManager,
) {

    fun toRepeat(): Observable<List<BookToRepeat>> {
        val books = repetitionManager.decksToRepeat().switchMap { decks ->
            val insightDecks = decks.filter { it.type == DeckType.INSIGHTS }.associateBy { it.id }
            contentManager.books(insightDecks.keys.toList()).map { found ->
                found.mapNotNull { book ->
                    insightDecks.getValue(book.id).toRepeat().minByOrNull { it.repeatTime }
                        ?.let { card -> BookToRepeat(book, ToRepeat(book.id, card.repeatTime, card.progress)) }
                }
            }
        }
        return Observable.fromPublisher(books.toFlowable(BackpressureStrategy.LATEST))
    }
}
