/*
 * Defines the Firestore-mapped reading progress of one book, in one format and challenge, with
 * timestamps, add source, state, visibility and rating; reset and hide each return a Progress.
 */
package project.entity.book

import androidx.annotation.Keep

import com.google.firebase.firestore.IgnoreExtraProperties

@Keep
@IgnoreExtraProperties
interface Progress {
    val bookId: String
    val format: Format
    val challengeId: String
    val added: Long
    val updated: Long
    val addSource: Source
    val state: State
    val hidden: Boolean
    val rating: Float?
    val everFinished: Boolean
    fun progressCount(): Int
    fun reset(): Progress
    fun hide(hide: Boolean): Progress
    fun pagesCount(): Int
    fun maxProgress(): Int
}
