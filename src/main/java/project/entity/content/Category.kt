/*
 * Moshi-parsed category where each field has a default, so absent JSON keys become empty, false or
 * zero.
 */
package project.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON "name" maps to id and "image2" to imageUrl, while title, imageUrl and localization stay
 * internal.
 */
@JsonClass(generateAdapter = true)
data class Category(

    @Json(name = "name")
    val id: String = "",

    @Json(name = "isSensitive")
    val isSensitive: Boolean = false,

    @Json(name = "order")
    val order: Int = 0,

    @Json(name = "booksIds")
    val booksIds: List<String> = emptyList(),

    @Json(name = "title")
    internal val title: String = "",

    @Json(name = "image2")
    internal val imageUrl: String = "",

    @Json(name = "localization")
    internal val localization: Map<String, CategoryLocalizedData> = emptyMap()
)
