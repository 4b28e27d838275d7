/*
 * Holds one book collection parsed by Gson, plus optional localized data keyed by string.
 */
package data.source.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent JSON keys yield empty strings, false, zero or an empty
 * list.
 */
@Keep
data class FirestoreCollection(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("order")
    val order: Int = 0,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("image")
    val imageUrl: String = "",

    @SerializedName("bookIds")
    val booksIds: List<String> = emptyList(),

    @SerializedName("localization")
    val localization: Map<String, FirestoreCollectionLocalizedData>? = null
)
