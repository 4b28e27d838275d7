package unnamed

import android.content.Context
import feature.summary_congrat.CongratViewModel
import androidx.datastore.preferences.core.booleanPreferencesKey
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import project.entity.book.Book
import project.entity.book.LibraryItem
import java.io.IOException

/** Where the store review's state is kept. */
class MarketReviewStore(val preferences: PreferenceStorage)

/** Keeps [list] under [key]. */
fun PreferenceStorage.put(list: List<String>, key: String) =
    preferences.edit().putString(key, list.joinToString("\n")).apply()

/**
 * When to ask for a store review: after the last books finished, at most once a week; the
 * screen that can ask sets the [listener].
 */
class MarketReviewManagerImpl(context: Context, val accessSource: AccessManager) {
    val store = MarketReviewStore(PreferenceStorage(context, "market_review"))

    var recentBooks: List<String> =
        store.preferences.preferences.getString("latest_finished_books", null)?.split("\n")?.filter { it.isNotEmpty() }.orEmpty()

    var isPrompted: Boolean = store.preferences.preferences.getBoolean("is_prompted", false)

    var lastPromptTime: Long = store.preferences.preferences.getLong("last_prompt_time", 0L)

    var listener: (() -> Any?)? = null

    /** When the store review may be asked for again. */
    var rateTime: Long = store.preferences.preferences.getLong("next_rate_time", 0L)
}

typealias MarketReviewManager = MarketReviewManagerImpl
typealias MarketReviewState = MarketReviewManagerImpl
typealias MarketReviewStateImpl = MarketReviewManagerImpl
typealias MarketReviewStorage = MarketReviewStore
typealias RateManager = MarketReviewManagerImpl

fun PreferenceStorage.putLong(value: Long, key: String) = preferences.edit().putLong(key, value).apply()

/** The look of the congratulations on a finished book (remote config). */
enum class EpicType { NONE, STAR, TREE }

data class EpicMeaningConfig(val type: EpicType = EpicType.NONE) {
    val epicType: EpicType get() = type
}

/** The remote config of the one-time offer after a book. */
data class OneTimeOfferConfig(val enabled: Boolean = false)

/**
 * The one-time offers shown after a book; none is offered while the config is off. The offer after
 * the first book is offered until it was shown ("offer_first_book_finish_showed").
 */
class OneTimeOfferStore(private val remoteConfig: RemoteConfig, val preferences: Preferences) {
    val offerShowed = LiveDataHolder(false)

    val offers: Observable<List<Any>>
        get() = rxSingle { preferences.store.data.first()[booleanPreferencesKey("offer_first_book_finish_showed")] == true }.toObservable()
            .map { shown -> if (shown || offerShowed.value == true) emptyList() else listOf(FirstSummaryFinishOffer) }

    fun isEnabled(): Boolean = remoteConfig.get(OneTimeOfferConfig::class).enabled
}

/** The route to the one-time offer after the first book finished. */
object FirstSummaryFinishOffer

/** Leaving the congratulations once the book is rated. */
object CongratNavigation

/** A property of a book kept in the library: "rating" is the user's rating. */
class BookPropertyValue(val name: String, val value: Float)

fun LibraryRepository.updateProperties(bookId: String, property: BookPropertyValue): Completable =
    if (property.name == "rating") updateProgress(bookId, ProgressUpdate.Rating(property.value)) else Completable.complete()

/** A review goes to the content service, which is not here. */
fun LibraryRepository.updateReview(bookId: String, text: String): Completable =
    Completable.error(IOException("The content backend is not available to keep the review of $bookId"))

/** The congratulations' callbacks by kind: 0 the book, 1 its failure, 2 its entry in the library, 3 the offers. */
class CongratCallback(private val model: CongratViewModel, private val kind: Int) : Consumer<Any>, (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        accept(value)
        return null
    }

    override fun accept(value: Any) {
        when (kind) {
            0 -> model.bookState.update(value as Book)
            3 -> model.navigate(FirstSummaryFinishOffer, model.context)
            2 -> (value as LibraryItem).progress.rating?.let {
                model.isRated = true
                if (model.ratingState.value == 0) model.ratingState.update(it.toInt())
            }
        }
    }
}

/** The book rated (kind 1): the rating, the reasons picked and the review. */
class RatingEvent(
    context: AnalyticsContext,
    private val book: Book?,
    private val rating: Int,
    private val reasons: List<Int>?,
    private val review: String?,
    @JvmField val kind: Int,
) : Action(context) {
    override fun getEventName(): String = "book_rated"

    override fun properties(): Map<String, Any> = super.properties() + listOfNotNull(
        book?.let { "book_id" to it.id },
        "rating" to rating,
        reasons?.let { "reasons" to it },
        review?.let { "review" to it },
    )
}

/** The review left for a book. */
class ReviewEvent(context: AnalyticsContext, private val bookId: String, private val review: String?, @JvmField val kind: Int) :
    Action(context) {
    override fun getEventName(): String = "book_review"

    override fun properties(): Map<String, Any> = super.properties() + listOfNotNull("book_id" to bookId, review?.let { "review" to it })
}

/** The review prompt shown (kind 0) or skipped (kind 3). */
class PromptEvent(context: AnalyticsContext, private val book: Book?, @JvmField val kind: Int) : Action(context) {
    override fun getEventName(): String = if (kind == 0) "review_prompt_view" else "review_prompt_skip"

    override fun properties(): Map<String, Any> = super.properties() + listOfNotNull(book?.let { "book_id" to it.id })
}
