/*
 * Moshi model reading book IDs from the JSON key "identifiers", with an empty list as the default.
 */
package project.entity.old.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedBooks(
    @JvmField
    @field:Json(name = "identifiers")
    val booksIds: List<String> = listOf(),
)
