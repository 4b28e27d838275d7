/*
 * Declares the read-only shape of a book's catalog content: text fields, images, localization,
 * tags, reading time and availability flags. Most getters carry Gson serialized names matching
 * their property names.
 */
package project.entity.book

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
interface Content {
    val id: String

    @get:SerializedName("title")
    val title: String

    @get:SerializedName("image")
    val image: String

    @get:SerializedName("overview")
    val overview: String

    @get:SerializedName("author")
    val author: String

    @get:SerializedName("localization")
    val localization: Map<String, LocalizedData>

    /**
     * Fields from here on carry no explicit serialized name.
     */
    val categories: List<String>
    val keywords: List<String>
    val desires: List<String>
    val timeToRead: Int
    val enabled: Boolean

    val isAvailable: Boolean

    /**
     * Explicit serialized names resume here for the last two properties.
     */
    @get:SerializedName("supportedLanguages")
    val supportedLanguages: List<String>

    @get:SerializedName("donateLink")
    val donateLink: String
}
