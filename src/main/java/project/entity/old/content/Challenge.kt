/*
 * Maps a challenge document to display fields, a Style, and book and boost ids;
 * IgnoreExtraProperties skips unknown Firestore fields.
 */
package project.entity.old.content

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
    val boosts: List<String>,
)
