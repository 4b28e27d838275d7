/*
 * Fetches a book's summaries and voiceovers with authenticated GET requests and turns the decoded
 * groups into sorted display models. Each call builds its own request from the book id, the
 * current token and the locale's language tag, and a 404 response returns null instead of a list.
 * Summary groups that fail to map are dropped. Voiceover groups are first cut down to the record
 * ids they all share.
 */
package unnamed

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import java.util.Locale
import kotlin.reflect.typeOf

class KeyPointRepository(
    private val client: HttpClient,
    private val tokenProvider: AuthTokenProvider
) : KeyPointDataSource {

    override suspend fun getSummaries(
        bookId: String,
        locale: Locale
    ): List<TextGroup>? {
        val path = "private/books/${bookId}/summaries"
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(path)
        // The token is requested again for each call.
        builder.maybeBearer(tokenProvider.getToken())
        builder.parameter("locale", locale.toLanguageTag())
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        // Only 404 returns null; any other status goes on to body decoding.
        if (response.status == HttpStatusCode.NotFound) {
            Log.w("KeyPointRepository", "Summary not found: id=${bookId}")
            return null
        }
        // If typeOf throws, the TypeInfo is built from the class alone with a null type.
        val type = try {
            typeOf<KeyPointGroupList>()
        } catch (e: Throwable) {
            null
        }
        val body = response.call.bodyNullable(TypeInfo(KeyPointGroupList::class, type)) as KeyPointGroupList
        return body.items
            .mapNotNull { group ->
                try {
                    // A group whose text mapping throws is dropped, so one bad group doesn't fail
                    // the whole list.
                    TextGroup(group.id, group.texts.map(SummaryMappers.text))
                } catch (e: Exception) {
                    null
                }
            }
            .sortedWith(KeyPointComparator(8))
    }

    override suspend fun getVoiceovers(
        bookId: String,
        locale: Locale
    ): List<Any>? {
        val path = "private/books/${bookId}/voiceovers"
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(path)
        builder.maybeBearer(tokenProvider.getToken())
        builder.parameter("locale", locale.toLanguageTag())
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        if (response.status == HttpStatusCode.NotFound) {
            Log.w("KeyPointRepository", "Book audio not found: id=${bookId}")
            return null
        }
        val type = try {
            typeOf<List<KeyPointGroup>>()
        } catch (e: Throwable) {
            null
        }
        var groups = response.call.bodyNullable(TypeInfo(List::class, type)) as List<KeyPointGroup>

        // Pruning needs at least two groups and at least one group whose record count isn't
        // exactly one. For example, groups [a,b] and [b,c] intersect to {b}, so each keeps only b.
        // Groups [a] and [c] are left untouched because each has exactly one record.
        if (groups.size >= 2 && groups.any { it.records.size != 1 }) {

            // Keep only the records whose ids occur in every group
            val intersectionIds = groups
                .drop(1)
                .fold(groups[0].collectIds()) { acc, keyPointGroup ->
                    acc intersect keyPointGroup.collectIds()
                }

            // With no shared id, every group is cleared and the result is an empty list rather
            // than null.
            if (intersectionIds.isEmpty()) {
                groups = emptyList()
            } else groups = groups.map { keyPointGroup ->
                KeyPointGroup(
                    keyPointGroup.sequence,
                    keyPointGroup.title,
                    keyPointGroup.records.filter { intersectionIds.contains(it.id) }
                )
            }
        }

        return groups.map(VoiceoverMappers.group)
            .sortedWith(KeyPointComparator(7))
    }
    companion object {
        /**
         * Duplicate record ids in one group collapse into a single set entry.
         */
        fun KeyPointGroup.collectIds(): Set<String> = this.records.map { it.id }.toSet()
    }
}
