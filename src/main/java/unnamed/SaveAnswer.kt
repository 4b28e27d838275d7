/*
 * Immutable holder pairing a question state with its answer and a last-question flag.
 */
package unnamed

data class SaveAnswer(
    val question: AnswerItemState,
    val answer: Answer,
    val isLastQuestion: Boolean
) : SaveAnswerBase
