package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import project.entity.book.BookProgress
import project.entity.book.LibraryItem
import project.entity.content.Challenge
import project.entity.content.ChallengeProgress

/**
 * The reading challenges the content service delivered, and the user's progress in each, kept on
 * the device. A challenge's books are read through the library; those it does not hold yet come
 * from the catalog.
 */
class ChallengesManager(context: Context, private val libraryManager: LibraryManager, private val contentManager: ContentManager) {

    private val prefs = context.applicationContext.getSharedPreferences("challenges", Context.MODE_PRIVATE)

    private val known = BehaviorSubject.createDefault(readList<Challenge>(KEY_CHALLENGES, challengeList))
    private val progress = BehaviorSubject.createDefault(
        readList<ChallengeProgress>(KEY_PROGRESS, progressList).associateBy { it.id }
    )
    private val started = PublishSubject.create<String>()

    private fun <T> readList(key: String, type: java.lang.reflect.Type): List<T> = try {
        prefs.getString(key, null)?.let { gson.fromJson<List<T>>(it, type) }.orEmpty()
    } catch (unreadable: JsonParseException) {
        emptyList()
    }

    /** Keeps the challenges the content service sent, in their order (by index). */
    fun save(delivered: List<Challenge>) {
        prefs.edit().putString(KEY_CHALLENGES, gson.toJson(delivered.sortedBy { it.index })).apply()
        known.onNext(delivered.sortedBy { it.index })
    }

    /** The challenges, read whole or by id, as the summary reader reads them. */
    val challenges = Values { known.value.orEmpty().associateBy { it.id } }

    /** The user's progress in each challenge begun, read whole or by id. */
    val challengeProgress = Values { progress.value.orEmpty() }

    /** Saves the progress in the challenges, given whole. */
    val progressStorage = Storage<ChallengeProgress> { saveProgress(it.associateBy { progress -> progress.id }) }

    /** Kept values, by id. */
    class Values<T>(private val read: () -> Map<String, T>) {
        fun get(id: String): T? = read()[id]

        fun values(): List<T> = read().values.toList()
    }

    fun interface Storage<T> {
        fun save(values: kotlin.collections.Collection<T>)
    }

    @Synchronized
    private fun saveProgress(next: Map<String, ChallengeProgress>) {
        prefs.edit().putString(KEY_PROGRESS, gson.toJson(next.values.toList())).apply()
        progress.onNext(next)
    }

    @Synchronized
    private fun changeProgress(id: String, change: (ChallengeProgress) -> Unit) {
        val current = progress.value.orEmpty()
        val updated = (current[id]?.copy() ?: ChallengeProgress(id)).also(change)
        saveProgress(current + (id to updated))
    }

    fun observeChallenges(): Observable<List<Challenge>> = known

    fun observeChallenge(id: String): Observable<Challenge> =
        known.flatMap { list -> list.firstOrNull { it.id == id }?.let { Observable.just(it) } ?: Observable.empty() }
            .distinctUntilChanged()

    fun observe(id: String): Observable<Challenge> = observeChallenge(id)

    /** The user's progress in the challenge; a challenge not started has none yet. */
    fun observeProgress(id: String): Observable<ChallengeProgress> =
        progress.map { it[id] ?: ChallengeProgress(id) }.distinctUntilChanged()

    /** The ids of the challenge's books the user has finished. */
    fun observeReadBooks(id: String): Observable<List<String>> = observeProgress(id).map { it.finishedBooks }

    /**
     * Each of the challenge's books, in the challenge's order: the library's item, else the catalog's
     * book with a new progress (state NON), as for a book not in the library.
     */
    fun getItem(id: String): Observable<List<LibraryItem>> =
        observeChallenge(id).switchMap { challenge ->
            Observable.combineLatest(libraryManager.library(), contentManager.books(challenge.booksIds)) { library, books ->
                challenge.booksIds.mapNotNull { bookId ->
                    library.firstOrNull { it.book.id == bookId }
                        ?: books.firstOrNull { it.id == bookId }?.let { LibraryItem(BookProgress(bookId = bookId), it) }
                }
            }
        }

    fun observeLibraryItem(id: String): Observable<List<LibraryItem>> = getItem(id)

    /** The user starts the challenge; its progress is dated from now. */
    fun setStarted(id: String) {
        changeProgress(id) { it.updateDate() }
        started.onNext(id)
    }

    /** Marks the book finished in the challenge; the challenge is finished with its last book. */
    fun finishBook(id: String, bookId: String) {
        val books = known.value.orEmpty().firstOrNull { it.id == id }?.booksIds.orEmpty()
        changeProgress(id) { progress ->
            progress.finishBook(bookId)
            if (books.isNotEmpty() && progress.finishedBooks.containsAll(books)) progress.markFinished(true)
        }
    }

    /** The id of each challenge the user starts. */
    fun startEvents(): Observable<String> = started

    private companion object {
        const val KEY_CHALLENGES = "challenges"
        const val KEY_PROGRESS = "progress"
        val gson = Gson()
        val challengeList = object : TypeToken<List<Challenge>>() {}.type
        val progressList = object : TypeToken<List<ChallengeProgress>>() {}.type
    }
}
