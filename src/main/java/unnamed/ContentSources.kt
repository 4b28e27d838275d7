package unnamed

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import project.entity.content.Category
import project.entity.content.Collection

/** The backend's categories of books. */
interface CategoryDataSource {
    suspend fun fetchUserCategories(mode: String, locale: Locale): List<Category>

    suspend fun fetchBookCategories(bookId: String, locale: Locale): List<Category>

    suspend fun fetchCategory(categoryId: String, locale: Locale?): Category
}

/** The backend's collections of books. */
interface CollectionDataSource {
    suspend fun getCollection(id: String, locale: Locale?): Collection

    suspend fun getUserCollections(mode: String, locale: Locale): List<Collection>
}

/** Where the backend's access token comes from. */
interface AccessTokenSource

/** The signed-in user's access token for the backend, null while nobody is signed in. */
interface AccessTokenRepository : AccessTokenSource {
    suspend fun getAccessToken(): String?
}

/** A category as the backend sends it, in the locale asked for: [tags] are the ids of its books. */
@Serializable
data class RestCategory(val id: String, val tags: List<String> = emptyList(), val name: String = "", val icon: String = "")

/** A collection as the backend sends it, in the locale asked for. */
@Serializable
data class RestCollection(
    val id: String,
    @SerialName("enabled") val isEnabled: Boolean = false,
    val isSensitive: Boolean = false,
    val order: Int = 0,
    val title: String = "",
    @SerialName("image") val imageUrl: String = "",
    @SerialName("bookIds") val booksIds: List<String> = emptyList(),
    val localization: Map<String, Collection.LocalizedData>? = null,
)

object CategoryMapper {
    fun toCategory(rest: RestCategory) = Category(id = rest.id, booksIds = rest.tags, title = rest.name, imageUrl = rest.icon)
}

/** A remote config value that holds a label. */
interface Labeled

/** The content of the consumer app (the categories' and collections' `mode`). */
const val CONTENT_MODE = "default"

/** The backend's recommendations of books for the user. */
interface RecommendationsSource

/** The book recommended for a goal. */
@Serializable
data class RestGoalRecommendation(val goal: String, val recommendation: String)

/** The ids of the books recommended to the user, the first first. */
@Serializable
data class RestRecommendations(val recommendations: List<String> = emptyList())
