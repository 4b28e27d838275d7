/*
 * Fetches books from a private HTTP API and maps the REST payloads into Book models. Every request
 * carries a bearer token from api.idToken() and the locale as a language tag. Lookups by id or
 * slug return null when nothing is found, while list calls map every returned book through toBook.
 * In the two hand-built mappings, a null keyword, illustrator nanoid or translator nanoid becomes
 * an empty string.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode
import java.util.Locale

class BookRepositoryImpl(
    private val client: HttpClient,
    private val api: ApiClient,
) : BookRepository {
    override suspend fun getBook(id: String, locale: Locale): Book? {
        val response = client.get {
            url("private/books/$id")
            bearerAuth(api.idToken())
            parameter("locale", locale.toLanguageTag())
        }

        // Only a 404 becomes null; any other status goes on to body decoding.
        if (response.status == HttpStatusCode.NotFound) {
            Logger.e("Book not found: id=$id")
            return null
        }

        val restBook: RestBook = response.body()

        return Book(
            id = restBook.id,

            titleCount = restBook.titleCount,
            authorCount = restBook.authorCount,
            imageCount = restBook.imageCount,

            createdAt = restBook.createdAt,
            updatedAt = restBook.updatedAt,
            slug = restBook.slug,
            binding = restBook.binding,
            publicationDate = restBook.publicationDate,
            originalTitle = restBook.originalTitle,
            keyword = restBook.keyword ?: "",
            authorNanoid = restBook.authorNanoid,
            illustratorNanoid = restBook.illustratorNanoid ?: "",
            translatorNanoid = restBook.translatorNanoid ?: "",
            authorNames = restBook.authorNames,
            illustratorNames = restBook.illustratorNames,
        )
    }

    override suspend fun getBookBySlug(slug: String, locale: Locale): Book? {
        val response = client.get {
            url("private/books")
            bearerAuth(api.idToken())
            // This endpoint takes the plural locales parameter, while the single-book and releases
            // calls send locale.
            parameter("locales", locale.toLanguageTag())
            parameter("slug", slug)
            // limit 1 asks for at most one match, and only the first book in the list is mapped.
            parameter("limit", 1)
        }
        val restBooksResponse: RestBooksResponse = response.body()

        // An empty books list skips this block and falls through to the log line and the null
        // return.
        restBooksResponse.books.firstOrNull()?.let { restBook ->
            return Book(
                id = restBook.id,

                titleCount = restBook.titleCount,
                authorCount = restBook.authorCount,
                imageCount = restBook.imageCount,

                createdAt = restBook.createdAt,
                updatedAt = restBook.updatedAt,
                slug = restBook.slug,
                binding = restBook.binding,
                publicationDate = restBook.publicationDate,
                originalTitle = restBook.originalTitle,
                keyword = restBook.keyword ?: "",
                authorNanoid = restBook.authorNanoid,
                illustratorNanoid = restBook.illustratorNanoid ?: "",
                translatorNanoid = restBook.translatorNanoid ?: "",
                authorNames = restBook.authorNames,
                illustratorNames = restBook.illustratorNames,
            )
        }

        Logger.e("Book not found: slug=$slug")
        return null
    }

    override suspend fun getBooks(ids: List<String>, locale: Locale): List<Book> {
        // An empty id list returns at once with no request; otherwise ids are comma-joined, so [a,
        // b] is sent as ids=a,b.
        if (ids.isEmpty()) return emptyList()

        val response = client.get {
            url("private/books")
            bearerAuth(api.idToken())
            parameter("ids", ids.joinToString(","))
            parameter("locales", locale.toLanguageTag())
        }
        val restBooksResponse: RestBooksResponse = response.body()

        return restBooksResponse.books.toBook()
    }

    override suspend fun getBookReleases(locale: Locale): List<Book> {
        val response = client.get {
            url("private/books/releases")
            bearerAuth(api.idToken())
            parameter("locale", locale.toLanguageTag())
        }
        // The releases body decodes as a bare list of RestBook, not the wrapped RestBooksResponse
        // used by the other list calls.
        val restBooks: List<RestBook> = response.body()

        return restBooks.toBook()
    }

}
