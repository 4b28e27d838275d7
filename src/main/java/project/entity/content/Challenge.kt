/*
 * Domain model of one challenge, with a typed style and required fields, unlike the Firestore item
 * whose fields all have defaults and plain string values.
 */
package project.entity.content

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class Challenge(
    val id: String,
    val isSensitive: Boolean = false,
    val index: Int,
    val title: String,
    val imageUrl: String,
    val style: Style,
    val booksIds: List<String>,
    val boosts: List<String>
)
