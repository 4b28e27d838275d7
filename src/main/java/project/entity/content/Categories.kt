/*
 * Moshi-parsed map of categories by key; an absent JSON field gives an empty map.
 */
package project.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Categories(

    @Json(name = "categories")
    val categories: Map<String, Category> = emptyMap()
)
