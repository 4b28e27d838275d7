package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import java.util.Locale
import project.entity.content.Category

/**
 * Fetches category data from the REST API and maps the results
 * to domain [Category] objects.
 */
class CategoryRemoteDataSource(
    val httpClient: HttpClient,
    val tokenSource: AccessTokenSource,
) : CategoryDataSource {

    /**
     * Fetches all categories for the current user.
     *
     * Endpoint: `private/users/categories?locale=...&mode=...`
     */
    override suspend fun fetchUserCategories(mode: String, locale: Locale): List<Category> {
        val response = httpClient.get {
            url("private/users/categories")
            // Requires tokenSource to be an AccessTokenRepository. Any other AccessTokenSource
            // throws ClassCastException while the request is built, before anything is sent.
            maybeBearer((tokenSource as AccessTokenRepository).getAccessToken())
            parameter("locale", locale.toLanguageTag())
            parameter("mode", mode)
        }

        // Entries that fail to map are skipped
        return response.body<List<RestCategory>>().mapNotNull {
            // Only mapping errors are caught. If every entry fails, the call returns an empty
            // list, while network and body-decoding errors still propagate.
            try {
                CategoryMapper.toCategory(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Fetches categories that are present in a specific book.
     *
     * Endpoint: `private/books/{bookId}/categories?locale=...`
     */
    override suspend fun fetchBookCategories(bookId: String, locale: Locale): List<Category> {
        val response = httpClient.get {
            url("private/books/$bookId/categories")
            maybeBearer((tokenSource as AccessTokenRepository).getAccessToken())
            parameter("locale", locale.toLanguageTag())
        }

        // Entries that fail to map are skipped
        return response.body<List<RestCategory>>().mapNotNull {
            try {
                CategoryMapper.toCategory(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Fetches a single category by its remote ID.
     *
     * Endpoint: `private/categories/{id}?locale=...`
     */
    override suspend fun fetchCategory(categoryId: String, locale: Locale?): Category {
        val response = httpClient.get {
            url("private/categories/$categoryId")
            maybeBearer((tokenSource as AccessTokenRepository).getAccessToken())
            // Ktor skips a parameter whose value is null, so a null locale sends no locale query
            // at all.
            parameter("locale", locale?.toLanguageTag())
        }

        // Unlike the list fetches, a mapping failure here propagates to the caller.
        val rest = response.body<RestCategory>()
        return CategoryMapper.toCategory(rest)
    }
}
