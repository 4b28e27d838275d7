/*
 * Fetches books from a private HTTP API and turns each REST payload into a `Book` that holds one
 * language only. Each request first reads a fresh value from `TokenProvider` and passes it to
 * `maybeBearer`. Each request also sends the locale's language tag. Every response body is
 * converted by the private `map` extension below, keyed by `locale.language`. The single-book
 * lookups throw `IllegalStateException` through `error` when nothing is found, so their nullable
 * results are never null on these paths.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.HttpStatusCode
import java.util.Locale
import project.entity.book.Book

class BookRemoteDataSource(
    private val client: HttpClient,
    private val tokenProvider: TokenProvider,
) {

    /**
     * Only a 404 status is checked here. Any other status goes straight to body deserialization as
     * `RestBook`.
     */
    suspend fun getBook(id: String, locale: Locale): Book? {
        val response = client.get("private/books/$id") {
            maybeBearer(tokenProvider.getToken())
            parameter("locale", locale.toLanguageTag())
        }

        return when (response.status) {
            HttpStatusCode.NotFound -> error("Book not found: id=$id")
            else -> response.body<RestBook>().map(locale)
        }
    }

    suspend fun getBookBySlug(slug: String, locale: Locale): Book? {
        val response = client.get("private/books") {
            maybeBearer(tokenProvider.getToken())
            // This endpoint takes the tag under `locales`, as `getBooksByIds` does, while the
            // by-id and releases endpoints use `locale`.
            parameter("locales", locale.toLanguageTag())
            parameter("slug", slug)
            // With a limit of 1, at most the first matching book is mapped, and an empty list
            // falls through to `error`.
            parameter("limit", 1)
        }
        return response.body<RestBooksResponse>().books.firstOrNull()?.map(locale)
            ?: error("Book not found: slug=$slug")
    }

    suspend fun getBooksByIds(ids: List<String>, locale: Locale): List<Book> {
        // An empty id list returns at once without any network call.
        if (ids.isEmpty()) {
            return emptyList()
        }

        val response = client.get("private/books") {
            maybeBearer(tokenProvider.getToken())
            // Ids are sent as one comma-joined value, for example `["a", "b"]` becomes `"a,b"`.
            parameter("ids", ids.joinToString(","))
            parameter("locales", locale.toLanguageTag())
        }
        return response.body<RestBooksResponse>().books.map { it.map(locale) }
    }

    suspend fun getReleases(locale: Locale): List<Book> {
        val response = client.get("private/books/releases") {
            maybeBearer(tokenProvider.getToken())
            parameter("locale", locale.toLanguageTag())
        }
        // The releases endpoint returns a bare JSON array, not the `RestBooksResponse` wrapper
        // used by the list queries.
        return response.body<List<RestBook>>().map { it.map(locale) }
    }
}

// Missing optional texts become empty strings; the texts are the book's in the language asked for.
private fun RestBook.map(locale: Locale): Book = Book(
    id = id,
    slug = slug,
    donateUrl = donateLink ?: "",
    essenceOfUkraineLink = essenseOfUkraineLink ?: "",
    supportedLanguages = listOf(locale.language),
    localization = mapOf(
        locale.language to Book.LocalizedData(
            isEnabled = true,
            title = title,
            imageUrl = image,
            author = author,
            authorOverview = authorOverview,
            overview = overview,
            overviewV2 = overviewV2 ?: "",
            learningItems = learningItems,
            timeToRead = timeToRead,
            timeToListen = timeToListen,
            keyPointsCount = chaptersCount,
            hasSummary = true,
            hasRecords = true,
            amazonUrl = amazonReferralLink,
        ),
    ),
)
