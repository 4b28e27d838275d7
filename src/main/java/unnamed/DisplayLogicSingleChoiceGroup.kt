/*
 * Decides whether a single-choice answer satisfies a display-logic condition against a list of
 * answer ids.
 */
package unnamed

data class DisplayLogicSingleChoiceGroup(val condition: DisplayLogicCondition, val value: List<Long?>) {
    fun matches(answer: SingleAnswer): Boolean {
        val answerId = answer.answerId
        // Without an answer only HAS_ANY_VALUE passes.
        if (answerId == null) {
            return condition == DisplayLogicCondition.HAS_ANY_VALUE
        }
        // Branches on the condition's enum ordinal, so reordering the DisplayLogicCondition
        // entries changes which check each condition gets.
        return when (condition.ordinal) {
            0 -> value.contains(answerId)
            1 -> !value.contains(answerId)
            2 -> true
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
