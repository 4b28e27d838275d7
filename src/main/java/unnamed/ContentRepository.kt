package unnamed

import android.content.Context
import android.util.Log
import com.google.firebase.firestore.PropertyName
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import project.entity.book.Book
import project.entity.book.summary.AtomicContent
import project.entity.book.summary.PageText
import project.entity.book.summary.Type
import project.entity.content.Challenge
import project.entity.content.ChallengeFirebaseItem
import project.entity.content.ChallengesFirebaseDocumentInner
import project.entity.content.Style

/**
 * The catalog of books kept on the device: the backend's books are fetched into it (its releases,
 * once a run, when the catalog is first looked at; a failed fetch keeps what is kept and is tried
 * again at the next look). The backend's challenges are fetched with it into [ChallengesManager], as
 * its books are.
 */
class ContentRepository(context: Context) : ContentManager, KoinComponent {

    /** The summaries' pages, as the content source gives them. */
    private val pages: SurveyPageRepository by inject()

    /** The screens' scheduler, where the summary's readers keep their state. */
    private val screens: Scheduler by inject()

    /** The backend's books. */
    private val remote: BookRemoteDataSource by inject()

    private val locales: LocaleProvider by inject()

    private val fetched = AtomicBoolean()

    private val challenges: ChallengesManager by inject()

    private val client: HttpClient by inject()

    private val tokens: TokenProvider by inject()

    private val challengesFetched = AtomicBoolean()

    private val prefs = context.applicationContext.getSharedPreferences("content", Context.MODE_PRIVATE)

    private val catalog = BehaviorSubject.createDefault(read())

    private fun read(): Map<String, Book> = try {
        prefs.getString(KEY_BOOKS, null)?.let { gson.fromJson<List<Book>>(it, bookList) }.orEmpty().associateBy { it.id }
    } catch (unreadable: JsonParseException) {
        emptyMap()
    }

    /** Keeps the books the content service sent, replacing older copies. */
    @Synchronized
    fun save(books: List<Book>) {
        val next = catalog.value.orEmpty() + books.associateBy { it.id }
        prefs.edit().putString(KEY_BOOKS, gson.toJson(next.values.toList())).apply()
        catalog.onNext(next)
    }

    /** Fetches the backend's releases into the catalog, unless done already this run. */
    private fun fetch() {
        fetchChallenges()
        if (!fetched.compareAndSet(false, true)) return
        Single.defer { rxSingle(Dispatchers.IO) { remote.getReleases(locales.currentLocale()) }.observeOn(screens) }
            .subscribe(::save) { error ->
                fetched.set(false)
                Log.w("ContentRepository", "The backend's books could not be fetched", error)
            }
    }

    /** Fetches the backend's challenges into [ChallengesManager], unless done already this run. */
    private fun fetchChallenges() {
        if (!challengesFetched.compareAndSet(false, true)) return
        Single.defer { rxSingle(Dispatchers.IO) { remoteChallenges(locales.currentLocale()) }.observeOn(screens) }
            .subscribe({ challenges.save(it) }) { error ->
                challengesFetched.set(false)
                Log.w("ContentRepository", "The backend's challenges could not be fetched", error)
            }
    }

    /**
     * The challenges document (`private/challenges`): the enabled challenges of the content language
     * (Spanish for a Spanish locale, else English), in position order.
     */
    private suspend fun remoteChallenges(locale: Locale): List<Challenge> {
        val response = client.get("private/challenges") { maybeBearer(tokens.getToken()) }
        if (!response.status.isSuccess()) throw IOException("The challenges could not be had: ${response.status}")
        val document = documentJson.fromJson(response.bodyAsText(), ChallengesFirebaseDocumentInner::class.java)
        val items = if (locale.language == "es") document.es else document.en
        return items.values.filter { it.enabled }.sortedBy { it.position }.map { it.toChallenge() }
    }

    override fun catalog(): Observable<List<Book>> = catalog.doOnSubscribe { fetch() }.map { it.values.toList() }

    override fun books(ids: List<String>): Observable<List<Book>> =
        catalog.doOnSubscribe { fetch() }.map { known -> ids.mapNotNull { known[it] } }.distinctUntilChanged()

    override fun observeBook(id: String): Observable<Book> =
        catalog.doOnSubscribe { fetch() }.flatMap { known -> known[id]?.let { Observable.just(it) } ?: Observable.empty() }.distinctUntilChanged()

    /** Each page: its title, then its text; delivered on the screens' scheduler. */
    override fun summary(id: String): Flowable<List<PageText>> =
        pages.observeSummary(id)
            .observeOn(screens)
            .map { entries -> entries.mapIndexed { index, page -> PageText(index, listOf(AtomicContent(page.title, Type.TITLE, page.id)) + page.items) } }
            .toFlowable(BackpressureStrategy.LATEST)

    private companion object {
        const val KEY_BOOKS = "books"
        val gson = Gson()
        val bookList = object : TypeToken<List<Book>>() {}.type

        /** Reads a document's fields under the names their [PropertyName] gives. */
        val documentJson: Gson = GsonBuilder().setFieldNamingStrategy { it.getAnnotation(PropertyName::class.java)?.value ?: it.name }.create()
    }
}

/** A challenge as the app keeps it; a style the app does not know is [Style.OTHER]. */
private fun ChallengeFirebaseItem.toChallenge() = Challenge(
    id = id,
    index = position,
    title = title,
    imageUrl = discoverBackgroundImage,
    style = Style.values().firstOrNull { it.name == style } ?: Style.OTHER,
    booksIds = booksIds,
    boosts = boosts,
)
