/*
 * Firestore mapping for a repetition insight: a page number plus a list of Content items, each
 * with id, content and type strings. Absent fields fall back to empty values.
 */
package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class FirestoreRepetitionInsight(
    @PropertyName("id")
    val id: String = "",
    @PropertyName("page")
    val page: Int = 0,
    @PropertyName("items")
    val items: List<Content> = emptyList(),
) {
    @IgnoreExtraProperties
    data class Content(
        @PropertyName("id")
        val id: String = "",
        @PropertyName("content")
        val content: String = "",
        @PropertyName("type")
        val type: String = "",
    )
}
