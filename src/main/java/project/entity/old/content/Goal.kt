/*
 * Moshi model of a named goal and the book IDs it lists; fields missing from the JSON fall back to
 * empty values.
 */
package project.entity.old.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Goal(
    @JvmField
    @field:Json(name = "name")
    val name: String = "",

    @JvmField
    @field:Json(name = "booksIds")
    val booksIds: List<String> = listOf(),
)
