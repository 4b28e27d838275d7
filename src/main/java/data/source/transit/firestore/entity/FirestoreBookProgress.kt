/*
 * Holds one book's reading progress as read from a Firestore document. Every property is nullable
 * with a null default, so Firestore can build it with no arguments and any field missing from a
 * document stays null.
 */
package data.source.transit.firestore.entity

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

@Keep
data class FirestoreBookProgress(
    @PropertyName("pagesCount") val pagesCount: Int? = null,
    @PropertyName("progressCount") val progressCount: Int? = null,
    @PropertyName("state") val state: String? = null,
    @PropertyName("format") val format: String? = null,
    @PropertyName("bookId") val bookId: String? = null,
    @PropertyName("added") val added: Long? = null,
    @PropertyName("updated") val updated: Long? = null,
    @PropertyName("addSource") val addSource: String? = null,
    @PropertyName("hidden") val hidden: Boolean? = null,
    @PropertyName("everFinished") val everFinished: Boolean? = null,
    @PropertyName("rating") val rating: Float? = null,
) {
    /**
     * state is typed String rather than State, so a stored value outside these names still
     * deserializes.
     */
    @Keep
    enum class State {
        NON,
        TO_READ,
        IN_PROGRESS,
        FINISHED,
        ;
    }

    @Keep
    enum class Format {
        TEXT,
        AUDIO,
    }
    companion object
}
