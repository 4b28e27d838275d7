package project.entity.old.content

import unnamed.SerialName
import unnamed.Serializable

/**
 * Kotlin property name differs from the serialized key "identifiers".
 */
@Serializable
data class BooksForRecommendation(
    @SerialName("identifiers") val booksIds: List<String> = emptyList()
)
