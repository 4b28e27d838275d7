/*
 * Keeps all decks as one JSON list in shared preferences and mirrors them in a subject that maps
 * each type-and-id key to its deck. Reads map that subject per request. A save merges decks into
 * the current map, writes the whole list, then emits the new map.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import project.entity.book.DeckType
import project.entity.book.ToRepeatDeck

/** The decks kept on the device, saved at every change and read back at the next launch. */
class RepetitionManagerImpl(context: Context) : RepetitionManager {

    private val prefs = context.applicationContext.getSharedPreferences("repetition", Context.MODE_PRIVATE)

    /**
     * Must stay below prefs, since read() uses prefs while this field is built.
     */
    private val decks = BehaviorSubject.createDefault(read())

    private fun key(id: String, type: DeckType) = "$type:$id"

    private fun read(): Map<String, ToRepeatDeck> = try {
        prefs.getString(KEY_DECKS, null)?.let { gson.fromJson<List<ToRepeatDeck>>(it, deckList) }.orEmpty()
            .associateBy { key(it.id, it.type) }
    } catch (unreadable: JsonParseException) {
        // Unreadable JSON starts with no decks; the next save overwrites it.
        emptyMap()
    }

    override fun observeDeck(id: String, type: DeckType): Observable<ToRepeatDeck> =
        decks.map { it[key(id, type)] ?: ToRepeatDeck(id = id, type = type) }.distinctUntilChanged()

    override fun decksToRepeat(): Observable<List<ToRepeatDeck>> =
        decks.map { stored -> stored.values.filter { it.enabled && !it.isEmpty() }.sortedByDescending { it.added } }
            .distinctUntilChanged()

    override fun save(decks: Array<out ToRepeatDeck>): Completable = Completable.fromAction { store(decks.toList()) }

    /**
     * Serialized so that two saves cannot both merge over the same old map and lose one change.
     */
    @Synchronized
    private fun store(changed: List<ToRepeatDeck>) {
        // On a duplicate key the right map wins, so a saved deck replaces the stored one and all
        // other decks stay.
        val next = decks.value.orEmpty() + changed.associateBy { key(it.id, it.type) }
        prefs.edit().putString(KEY_DECKS, gson.toJson(next.values.toList())).apply()
        decks.onNext(next)
    }

    private companion object {
        const val KEY_DECKS = "decks"
        val gson = Gson()
        val deckList = object : TypeToken<List<ToRepeatDeck>>() {}.type
    }
}
