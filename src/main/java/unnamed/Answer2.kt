/*
 * Immutable value holding one answer option, its explainer text, and two independent flags.
 */
package unnamed

data class Answer2(
    val answerOption: String,
    val explainer: String,
    val isCorrect: Boolean,
    val isQuestionLevelExplainer: Boolean,
) {
    /**
     * The text is labelled "Answer", not the class name, and lists all four fields.
     */
    override fun toString(): String =
        "Answer(answerOption=$answerOption, explainer=$explainer, isCorrect=$isCorrect, " +
            "isQuestionLevelExplainer=$isQuestionLevelExplainer)"
}
