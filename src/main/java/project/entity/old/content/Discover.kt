/*
 * Moshi model of discovery content: a flat list of new-release IDs plus the same kind of lists
 * grouped under language keys, both empty when missing.
 */
package project.entity.old.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Discover(
    @JvmField
    @field:Json(name = "newreleases")
    val newReleases: List<String> = listOf(),

    @JvmField
    @field:Json(name = "newreleaseslang")
    val newReleasesByLanguage: Map<String, List<String>> = mapOf(),
)
