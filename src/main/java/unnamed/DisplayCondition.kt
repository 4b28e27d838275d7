/*
 * Pairs a question id with the list of answer ids it refers to, and compares and hashes them by
 * value.
 */
package unnamed

class DisplayCondition(val questionId: String, val answerIds: List<String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisplayCondition) {
            return false
        }
        val rmd1 = other as DisplayCondition
        if (this.questionId != rmd1.questionId) {
            return false
        }
        // List equality depends on order, so the same ids in a different order make two conditions
        // unequal.
        if (this.answerIds != rmd1.answerIds) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        return this.answerIds.hashCode() + this.questionId.hashCode() * 31
    }

    override fun toString(): String {
        return "DisplayCondition(questionId=" + this.questionId + ", answerIds=" + this.answerIds + ")"
    }
}
