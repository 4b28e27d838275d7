package unnamed

/**
 * answers holds the option texts. Nothing here ties their count to quizType.
 */
data class Question(
    val question: String,
    val quizType: QuizType,
    val answers: List<String>,
)
