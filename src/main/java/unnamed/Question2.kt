package unnamed

import java.util.ArrayList

public data class Question2(
    public val part: Part,
) : ContentItem {
    /**
     * toString prints the label "Question", not the class name Question2.
     */
    override fun toString(): String = "Question(part=$part)"
}

/**
 * A question in the survey
 *
 * @param questionId id of the question
 * @param text text of the question
 * @param answers answers of the question
 * @param displayCondition display condition of the question, if any
 */
data class ConditionalSurveyQuestion(
    val questionId: String,
    val text: String,
    val answers: ArrayList<*>,
    val displayCondition: DisplayCondition?
)
