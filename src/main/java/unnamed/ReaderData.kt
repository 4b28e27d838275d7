package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import project.entity.book.Book
import project.entity.book.State
import project.entity.book.summary.PageText
import project.entity.system.BookLastPlayPosition
import project.entity.user.GoalState

/** A change to a book's progress in the library, as the summary reader names it. */
typealias BookChange = ProgressUpdate

/** The page the reader has reached. */
fun BookChangeValue(progress: Int): BookChange = ProgressUpdate.ProgressValue(progress)

/** The reading state. */
fun BookChangeValue(state: State): BookChange = ProgressUpdate.NewState(state)

/**
 * A flag of the progress by its kind: kind 1 marks the book finished at least once, which the
 * finished state records; kind 3 hides or shows the book in the library.
 */
fun BookChangeValue(kind: Int, flag: Boolean): BookChange =
    if (kind == 3) ProgressUpdate.Hidden(flag) else ProgressUpdate.NewState(State.FINISHED)

/** The book with the pages of its summary. */
data class BookContent(val book: Book, val pages: List<PageText>)

/** Whether the day's reading goal is reached. */
val GoalState.isInGoalState: Boolean
    get() = achieved()

/** Values kept on the device under a name, read and written by key. */
class StoredValues(context: Context, name: String) {
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun <T> getList(key: String, type: java.lang.reflect.Type): List<T> = try {
        prefs.getString(key, null)?.let { gson.fromJson<List<T>>(it, type) }.orEmpty()
    } catch (unreadable: JsonParseException) {
        emptyList()
    }

    fun putList(list: List<*>, key: String) = prefs.edit().putString(key, gson.toJson(list)).apply()

    private companion object {
        val gson = Gson()
    }
}

/** Where each book's audio was left: its key point and the position in it. */
class PlayPositionStore(context: Context, val ioScheduler: Scheduler) {
    private val values = StoredValues(context, "last_play_position")

    /** The positions kept, as a subject made on first use and told of each change. */
    val positionsRelay = lazy {
        BehaviorSubject.createDefault(values.getList<BookLastPlayPosition>(KEY_POSITIONS, positionList))
    }

    fun save(position: BookLastPlayPosition) {
        val next = positionsRelay.value.value.orEmpty().filter { it.bookId != position.bookId } + position
        values.putList(next, KEY_POSITIONS)
        positionsRelay.value.onNext(next)
    }

    private companion object {
        const val KEY_POSITIONS = "positions"
        val positionList = object : TypeToken<List<BookLastPlayPosition>>() {}.type
    }
}

/** The last play positions of the books' summaries. */
class LastPlayPositionManager(val store: PlayPositionStore) {
    /** The key point where the book's audio was left; 0 for a book never played. */
    fun positionOf(positions: List<BookLastPlayPosition>, bookId: String): Int =
        positions.lastOrNull { it.bookId == bookId }?.keyPointNumber ?: 0

    fun lastPosition(bookId: String): BookLastPlayPosition? =
        store.positionsRelay.value.value.orEmpty().lastOrNull { it.bookId == bookId }

    fun save(bookId: String, keyPoint: Int, position: Long) = store.save(BookLastPlayPosition(bookId, keyPoint, position))
}

/** A book's recap: the slide reached and whether it was seen to the end. */
data class SummaryRecap(val bookId: String, val position: Int = 0, val finished: Boolean = false)

/** One slide of a recap, in [index] order. */
data class RecapSlide(val index: Int, val text: String)

/** A recap with its slides, as the reader shows it. */
data class SummaryRecapState(val recap: SummaryRecap, val slides: List<RecapSlide>)

interface SummaryRecapRepository

/** The progress of the recaps seen, kept on the device. */
class SummaryRecapRepositoryImpl(context: Context) : SummaryRecapRepository {
    val prefs = StoredValues(context, "summary_recap")

    val recapCache = RecapCache(prefs.getList(KEY_PROGRESS, recapList))

    class RecapCache(kept: List<SummaryRecap>) {
        private val recaps = LinkedHashMap(kept.associateBy { it.bookId })

        fun put(recap: SummaryRecap) {
            recaps[recap.bookId] = recap
        }

        fun get(bookId: String): SummaryRecap? = recaps[bookId]

        fun values(): List<SummaryRecap> = recaps.values.toList()
    }

    companion object {
        const val KEY_PROGRESS = "key_summary_recap_progress"
        private val recapList = object : TypeToken<List<SummaryRecap>>() {}.type
    }
}

/** A book's recap with the progress kept of it. */
class GetSummaryRecapWithProgressUseCase(private val repository: SummaryRecapRepository) {
    operator fun invoke(recap: SummaryRecapState): SummaryRecapState =
        (repository as SummaryRecapRepositoryImpl).recapCache.get(recap.recap.bookId)
            ?.let { recap.copy(recap = it) } ?: recap
}

/** The setup checklist of a new user: which of its parts are done, kept on the device. */
class SetupChecklistStore(context: Context) {
    val prefs = StoredValues(context, "setup_checklist")

    fun isFirstPartDone(): Boolean = prefs.getBoolean("part_one_finished")

    fun isCompleted(): Boolean = isFirstPartDone() && prefs.getBoolean("part_two_finished")
}

/** Remote config of the setup checklist (`checklist_config_android`). */
data class ChecklistConfig(val enabled: Boolean = false, val sessionThreshold: Int = 0, val version: Int = 0)

/** How far the day's goal is, in percent. */
fun GoalState.progress(): Float = progressPercentage()
