package project.entity.book

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties as dq0
import com.google.firebase.firestore.PropertyName as ug1

/**
 * Every field has a default, which also gives a no-argument constructor. An empty quiz list is the
 * default.
 */
@Keep
@dq0
data class QuizzesDeck(
    @ug1("bookId") val bookId: String = "",
    @ug1("quizzes") val quizzes: List<Quiz> = listOf(),
)
