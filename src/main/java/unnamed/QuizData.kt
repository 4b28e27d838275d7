/*
 * Serializable record holding a quiz title, its id and book ids.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class QuizData(
    val title: String,
    val quizId: String,
    val bookIds: List<String>,
)
