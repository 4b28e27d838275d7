/*
 * Serializable holder of book identifiers, keyed "identifiers", defaulting to an empty list.
 */
package project.entity.old.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BooksForRecommendation(
    @SerialName("identifiers") val booksIds: List<String> = emptyList()
)
