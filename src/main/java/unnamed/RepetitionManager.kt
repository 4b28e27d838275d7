package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import project.entity.book.DeckType
import project.entity.book.ToRepeatDeck

/**
 * The spaced-repetition decks: the insights and words the user saved, with each card's progress.
 * The screens of the app's versions name the same requests differently; those names hand on to
 * the first members.
 */
interface RepetitionManager {

    /** The deck, or an empty one of that id and type while nothing is saved in it. */
    fun observeDeck(id: String, type: DeckType): Observable<ToRepeatDeck>

    /** The enabled decks that have cards to repeat. */
    fun decksToRepeat(): Observable<List<ToRepeatDeck>>

    /** Saves the decks as given, replacing the stored ones. */
    fun save(decks: Array<out ToRepeatDeck>): Completable

    fun getContent(id: String, type: DeckType): Observable<ToRepeatDeck> = observeDeck(id, type)

    fun toRepeatDeck(id: String, type: DeckType): Observable<ToRepeatDeck> = observeDeck(id, type)

    fun getFullContent(): Observable<List<ToRepeatDeck>> = decksToRepeat()

    fun toRepeatDecks(): Observable<List<ToRepeatDeck>> = decksToRepeat()

    fun progress(vararg decks: ToRepeatDeck): Completable = save(decks)

    fun update(vararg decks: ToRepeatDeck): Completable = save(decks)

    fun clear(vararg decks: ToRepeatDeck): Completable = save(decks)

    fun addDecks(vararg decks: ToRepeatDeck): Completable = save(decks)

    fun repeatDecks(vararg decks: ToRepeatDeck): Completable = save(decks)

    fun updateDecks(decks: Array<ToRepeatDeck>): Completable = save(decks)
}
