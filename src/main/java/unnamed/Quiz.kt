/*
 * Works out which question of a quiz is current from its questions and the answers recorded so
 * far.
 */
package unnamed

/**
 * copy() shares the same questions list instance.
 */
data class Quiz(
    val id: String,
    val questions: List<Question>,
    val answers: Map<Question, Any?>,
) : QuizUiState {
    /**
     * This is the first question without an answer. When every question is answered it is the last
     * question, and an empty list throws.
     */
    val currentQuestion: Question = questions.firstOrNull { question ->
        !answers.containsKey(question)
    } ?: questions.last()

    val indexOfCurrentQuestion: Int?
        get() = questions.indexOf(currentQuestion).takeIf { it != -1 }
}
