/*
 * Localized title and image URL, with absent JSON keys left as empty strings.
 */
package project.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryLocalizedData(
    @Json(name = "title")
    val title: String = "",
    @Json(name = "image")
    val imageUrl: String = ""
)
