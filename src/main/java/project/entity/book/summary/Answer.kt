/*
 * Maps an answer's id and text from Firestore. Empty defaults allow construction with no
 * arguments.
 */
package project.entity.book.summary

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@Keep
@IgnoreExtraProperties
data class Answer(
    @PropertyName("id") val id: String = "",
    @PropertyName("text") val text: String = ""
)
