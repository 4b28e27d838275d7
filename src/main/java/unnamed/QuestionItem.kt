/*
 * Wraps a QuestionViewModel as a quiz item with value equality.
 */
package unnamed

data class QuestionItem(val viewModel: QuestionViewModel) : QuizItem {
    override fun toString(): String = "Question(viewModel=$viewModel)"
}
