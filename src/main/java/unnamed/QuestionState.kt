/*
 * markAnswered returns a copy with hasAnswer set to true, keeping the question and isLast
 * unchanged.
 */
package unnamed

data class QuestionState(
    val question: JourneyQuestion, val isLast: Boolean = false, val hasAnswer: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun markAnswered(state: QuestionState): QuestionState {
            val id = state.question

            val isLastQuestion = state.isLast

            return QuestionState(id, isLastQuestion, true)
        }
    }
}
