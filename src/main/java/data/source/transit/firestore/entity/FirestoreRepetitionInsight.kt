package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties as ra6
import com.google.firebase.firestore.PropertyName as twa

/**
 * The items list defaults to empty, never null. Each Content carries its own id, separate from the
 * insight's id.
 */
@ra6
data class FirestoreRepetitionInsight(
    @twa("id")
    val id: String = "",
    @twa("page")
    val page: Int = 0,
    @twa("items")
    val items: List<Content> = emptyList(),
) {
    @ra6
    data class Content(
        @twa("id")
        val id: String = "",
        @twa("content")
        val content: String = "",
        @twa("type")
        val type: String = "",
    )
}
