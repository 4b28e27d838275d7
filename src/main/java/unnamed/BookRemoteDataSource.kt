package unnamed

import java.util.Locale

class BookRemoteDataSource(
    private val client: HttpClient,
    private val tokenProvider: TokenProvider,
) : BookRepository {

    /**
     * A 404 throws IllegalStateException instead of returning null; every other status is decoded
     * as a RestBook.
     */
    suspend fun getBook(id: String, locale: Locale): Book? {
        val response = client.get("private/books/$id") {
            maybeBearer(tokenProvider.getToken())
            parameter("locale", locale.toLanguageTag())
        }

        return when (response.status) {
            ResponseStatus.NOT_FOUND -> error("Book not found: id=$id")
            else -> response.body<RestBook>().map()
        }
    }

    override suspend fun getBookBySlug(slug: String, locale: Locale): Book? {
        val response = client.get("private/books") {
            maybeBearer(tokenProvider.getToken())
            // This endpoint takes the tag as "locales", while getBook and getReleases send
            // "locale".
            parameter("locales", locale.toLanguageTag())
            parameter("slug", slug)
            // Only the first match is mapped; an empty result throws IllegalStateException.
            parameter("limit", 1)
        }
        return response.body<RestBooksResponse>().books.firstOrNull()?.map()
            ?: error("Book not found: slug=$slug")
    }

    override suspend fun getBooksByIds(ids: List<String>, locale: Locale): List<Book> {
        // No request is made for an empty list.
        if (ids.isEmpty()) {
            return emptyList()
        }

        val response = client.get("private/books") {
            maybeBearer(tokenProvider.getToken())
            // Sent comma-joined: ["a", "b"] becomes "a,b".
            parameter("ids", ids.joinToString(","))
            parameter("locales", locale.toLanguageTag())
        }
        return mapList(response.body<RestBooksResponse>().books) { it.map() }
    }

    override suspend fun getReleases(locale: Locale): List<Book> {
        val response = client.get("private/books/releases") {
            maybeBearer(tokenProvider.getToken())
            parameter("locale", locale.toLanguageTag())
        }
        return mapList(response.body<List<RestBook>>()) { it.map() }
    }
}

// Missing optional texts become empty strings.
private fun RestBook.map(): Book = Book(
    chaptersCount,
    timeToRead,
    rating,
    id,
    slug,
    title,
    author,
    overview,
    image,
    content,
    subtitle ?: "",
    language,
    audioUrl ?: "",
    videoUrl ?: "",
    categories,
    tags,
)
