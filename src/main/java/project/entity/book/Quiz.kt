/*
 * Holds one quiz choice for Firestore mapping. The defaults allow construction with no arguments,
 * and unknown fields are ignored.
 */
package project.entity.book

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@Keep
@IgnoreExtraProperties
data class Quiz(
    @PropertyName("id") val id: String = "",
    @PropertyName("selectedAnswerId") val selectedAnswerId: String = "",
    @PropertyName("isSelectedByUser") val isSelectedByUser: Boolean = false,
)
