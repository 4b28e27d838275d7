package unnamed

import android.content.Context
import com.miretra.books.entity.book.DailyInsights
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import com.google.gson.Gson
import data.store.local.database.impl.room.HeadwayRoomDatabase
import io.reactivex.rxjava3.subjects.BehaviorSubject
import project.entity.book.InsightWithBook
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import org.koin.java.KoinJavaComponent.get
import project.entity.book.Book
import project.entity.content.Collection
import java.io.IOException

/** A section of the for-you tab: [loading] until its items come, or the [error] that ended it. */
data class ForYouState(val loading: Boolean = true, val items: List<Any> = emptyList(), val error: Throwable? = null) {
    fun isLoading() = loading
}

/** A list section of the for-you tab. */
data class SectionState(val items: List<Any> = emptyList())

/** A slider of books: shown or not, expanded or not, with its title. */
data class SliderState(val visible: Boolean, val expanded: Boolean, val books: List<Book> = emptyList(), val title: String = "")

/** The recommended articles, once [loaded]. */
data class ArticlesState(val loaded: Boolean, val articles: List<Any>?)

/** A card of the for-you tab. */
data class CardState(val visible: Boolean, val title: String, val subtitle: String, val items: List<Any>)

/** The survey the for-you tab offers, and what closing it does. */
class SurveyState(val questions: List<Any>, val onClose: () -> Unit = {})

/** The remote config of the featured books section. */
data class FeaturedBooksConfig(
    val enabled: Boolean = false,
    val title: String = "",
    val bookIds: List<String> = emptyList(),
    val preload: Boolean = false,
)

/** The remote config of the article recommendations. */
data class ArticleRecommendationsConfig(val enabled: Boolean = false, val sessionThreshold: Int = 0)

typealias SetupChecklistConfig = ChecklistConfig

/** The time window (epoch milliseconds) in which the for-you tab offers its survey. */
data class SurveyWindowConfig(val startsAt: Long = 0L, val endsAt: Long = -1L)

/** The time window (epoch milliseconds) in which the for-you tab shows its promo. */
data class PromoWindowConfig(val startsAt: Long = 0L, val endsAt: Long = -1L)

/** The app sessions counted on the device. */
typealias SessionsCounter = SessionsStore

fun SessionsStore.count(key: String): Int = getCount(key)

/** Whether the user has had at least [threshold] sessions. */
fun UserManagerImpl.isEligible(threshold: Int): Boolean =
    KoinJavaComponent.get<SessionsStore>(SessionsStore::class.java).getCount("launch_count") >= threshold

/** The reads recommended to the user: the backend's recommendations, as the books they name. */
class GetArticleRecommendationsUseCase {
    fun execute(): Single<List<Any>> = rxSingle(Dispatchers.IO) {
        val locale = get<LocaleProvider>(LocaleProvider::class.java).currentLocale()
        val ids = get<RecommendationsRepository>(RecommendationsRepository::class.java).fetchRecommendations(RECOMMENDATIONS_VERSION, locale)
        get<BookRemoteDataSource>(BookRemoteDataSource::class.java).getBooksByIds(ids, locale)
    }

    operator fun invoke() = execute()
}

/** The user's reading goals, as the for-you tab's goal cards read them. */
class GoalsManager(private val goalsTracker: GoalsTracker) {
    fun observeGoals() = goalsTracker.goalEvents
}

/** The pricing survey's answers, kept like the PMF survey's. */
class PricingSurveyManager

/** The daily insights the user has seen. */
class DailyInsightsStore {
    /** Which of the day's insights were read, kept on the device. */
    class Imp(context: Context) {
        val storage = PreferenceStorage(context, "daily_insights")

        val stories: BehaviorSubject<InsightStories> = BehaviorSubject.createDefault(
            storage.preferences.getString("stories", null)?.let { Gson().fromJson(it, InsightStories::class.java) } ?: InsightStories()
        )

        /** The header over the day's insights, as the content service last sent it. */
        val insightHeader: String? get() = storage.preferences.getString("insight_header", null)
    }
}

/** Whether each insight, by id, was read. */
class InsightStories(val state: MutableMap<String, Boolean> = mutableMapOf())

fun PreferenceStorage.put(value: Any, key: String) = preferences.edit().putString(key, Gson().toJson(value)).apply()

/** The version of the recommendations the app asks the backend for. */
const val RECOMMENDATIONS_VERSION = "1"

/**
 * The day's insights with their books, from the backend (`private/insights/daily`, the day's
 * [DailyInsights] in the app's language); the books are fetched with them.
 */
fun ContentManager.insightsBooksUpdates(): Observable<List<InsightWithBook>> = rxSingle(Dispatchers.IO) {
    val locale = get<LocaleProvider>(LocaleProvider::class.java).currentLocale()
    val response = get<HttpClient>(HttpClient::class.java).get("private/insights/daily") {
        maybeBearer(get<TokenProvider>(TokenProvider::class.java).getToken())
        parameter("locale", locale.toLanguageTag())
    }
    if (!response.status.isSuccess()) throw IOException("The day's insights could not be had: ${response.status}")
    val daily = Gson().fromJson(response.bodyAsText(), DailyInsights::class.java).items(locale.language)
    val books = get<BookRemoteDataSource>(BookRemoteDataSource::class.java).getBooksByIds(daily.map { it.bookId }.distinct(), locale).associateBy { it.id }
    daily.mapNotNull { insight -> books[insight.bookId]?.let { InsightWithBook(insight.insight, it) } }
}.toObservable()

typealias InsightScreenOpened = InsightsScreenEvent

/** A book opened from the day's insights. */
class OpenInsightBook(
    context: AnalyticsContext,
    private val item: InsightWithBook,
    private val inChallenge: Boolean,
    private val needToRead: Boolean,
    private val freeBook: String,
) : Action(context) {
    override fun getEventName(): String = "insight_book_open"

    override fun properties(): Map<String, Any> = super.properties() + mapOf(
        "book_id" to item.book.id,
        "in_challenge" to inChallenge,
        "challenge_need_to_read" to needToRead,
        "free_book" to (freeBook == item.book.id),
    )
}

/** The day's insights with their books, from the backend. */
fun ContentManager.observeDailyContent(): Observable<List<Any>> = insightsBooksUpdates().map { it }

/**
 * The collections kept in the content store (HeadwayRoomDatabase): the backend's, which replace the
 * stored ones each time they are read; the stored ones when the backend cannot be reached.
 */
fun ContentManager.observeCollections(): Observable<List<Collection>> = Observable.fromCallable {
    val store = HeadwayRoomDatabase.getInstance(KoinJavaComponent.get(android.content.Context::class.java)).collectionDao()
    fromBackend { get<CollectionDataSource>(CollectionDataSource::class.java).getUserCollections(CONTENT_MODE, it) }?.let(store::replaceAll)
    store.collections()
}.subscribeOn(Schedulers.io())

/** The categories kept in the content store: the backend's, saved each time they are read, or the stored ones. */
fun ContentManager.observeCategories(): Observable<List<project.entity.content.Category>> = Observable.fromCallable {
    val store = HeadwayRoomDatabase.getInstance(KoinJavaComponent.get(android.content.Context::class.java)).categoryDao()
    fromBackend { get<CategoryDataSource>(CategoryDataSource::class.java).fetchUserCategories(CONTENT_MODE, it) }?.let(store::insert)
    store.categories()
}.subscribeOn(Schedulers.io())

/** What [fetch] gets from the backend in the app's locale, or null when it cannot be had. */
private fun <T> fromBackend(fetch: suspend (java.util.Locale) -> T): T? = try {
    runBlocking { fetch(get<LocaleProvider>(LocaleProvider::class.java).currentLocale()) }
} catch (unreachable: Exception) {
    android.util.Log.w("ContentStore", "The backend could not be reached", unreachable)
    null
}

/** The for-you tab left: whether it was the first launch and the first home, and the time spent on it. */
class ForYouLeaveEvent(private val firstLaunch: Boolean, private val firstHome: Boolean, private val timeOnScreen: Long) :
    Action(project.analytics.events.HeadwayContext.HOME) {
    override fun getEventName(): String = "for_you_screen_leave"

    override fun properties(): Map<String, Any> = super.properties() + mapOf(
        "first_launch" to firstLaunch,
        "first_home" to firstHome,
        "time_on_screen" to timeOnScreen,
    )
}
