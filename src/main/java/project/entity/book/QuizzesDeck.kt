/*
 * Groups a book's quizzes for Firestore mapping. An absent quizzes field yields an empty list, and
 * extra fields are ignored.
 */
package project.entity.book

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@Keep
@IgnoreExtraProperties
data class QuizzesDeck(
    @PropertyName("bookId") val bookId: String = "",
    @PropertyName("quizzes") val quizzes: List<Quiz> = listOf(),
)
