/*
 * Fetches collections over HTTP with the shared Ktor client and converts each REST payload into
 * the domain collection model. Both requests pass the token provider's token to maybeBearer and
 * send a locale tag. The user-collections request also sends a mode and, when the remotely
 * configured label is non-blank, an extra id parameter. A single-collection mapping error
 * propagates to the caller, while the list fetch drops only the entries whose mapping throws.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.util.Locale
import project.entity.content.Collection as CollectionModel

class CollectionRemoteDataSource(
    private val client: HttpClient,
    private val api: TokenProvider,
    remoteConfigSource: RemoteConfigSource
) : CollectionDataSource {

    /**
     * Read from remote config on first access only, so this instance never sees later changes to
     * that label.
     */
    private val essenceId: String? by lazy { remoteConfigSource.get(LabelHolder::class).label }

    override suspend fun getCollection(id: String, locale: Locale?): CollectionModel {

        val parts = "private/collections/$id"
        val rest = client.get(parts) {
            maybeBearer(api.getToken())
            // Ktor's parameter skips null values, so a null locale sends no locale parameter at
            // all.
            parameter("locale", locale?.toLanguageTag())
        }.body<RestCollection>()

        return CollectionModel(
            rest.id,
            rest.isEnabled,
            rest.isSensitive,
            rest.order,
            rest.title,
            rest.imageUrl,
            rest.booksIds,
            rest.localization
        )

    }

    override suspend fun getUserCollections(mode: String, locale: Locale): List<CollectionModel> {

        val response = client.get("private/users/collections") {
            maybeBearer(api.getToken())
            parameter("locale", locale.toLanguageTag())
            parameter("mode", mode)
            // A missing or blank label such as "  " becomes null here, which leaves the parameter
            // off the request.
            val essenceId = essenceId?.let {
                it.takeIf { it.isNotBlank() }
            }
            if (essenceId != null) {
                parameter("essenceOfUkraineID", essenceId)
            }
        }

        val rest = response.body<List<RestCollection>>()

        val collections: MutableList<CollectionModel> = mutableListOf()

        // Entries that fail to map are skipped
        rest.forEach { restCollection ->
            try {
                CollectionModel(
                    restCollection.id,
                    restCollection.isEnabled,
                    restCollection.isSensitive,
                    restCollection.order,
                    restCollection.title,
                    restCollection.imageUrl,
                    restCollection.booksIds,
                    restCollection.localization
                )
            } catch (e: Exception) {
                null
            }?.let {
                collections.add(it)
            }
        }

        return collections

    }

}
