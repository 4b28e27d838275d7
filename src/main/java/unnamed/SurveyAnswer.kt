/*
 * Records one answer to a survey question, with an optional chosen-option id and an optional
 * free-text value, compared by value.
 */
package unnamed

class SurveyAnswer(
    val questionId: String,
    val singleChoiceId: String? = null,
    val openValue: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyAnswer) return false

        if (questionId != other.questionId) return false
        if (singleChoiceId != other.singleChoiceId) return false
        if (openValue != other.openValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = questionId.hashCode()
        // A null optional field adds 0, so an answer with both optional fields null hashes to 961
        // * questionId.hashCode().
        result = 31 * result + (singleChoiceId?.hashCode() ?: 0)
        result = 31 * result + (openValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SurveyAnswer(questionId=$questionId, singleChoiceId=$singleChoiceId, openValue=$openValue)"
    }


}
