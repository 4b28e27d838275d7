/*
 * Tests a multiple-choice answer's ids against a list of ids under one display-logic condition;
 * any condition not handled in matches always matches.
 */
package unnamed

data class DisplayLogicMultipleChoiceGroup(
  val condition: ConditionType,
  val value: List<Long>
) {

  /**
   * For answers [3, 5] and value [5, 7], ENDS_WITH and INCLUDES_ONE_OF match, while INCLUDES_ALL
   * and INCLUDES_NONE_OF do not.
   */
  fun matches(answer: MultipleChoiceAnswer): Boolean {
    return when (condition) {
      // An empty value list never matches.
      ConditionType.ENDS_WITH -> answer.answerIds.isNotEmpty() && answer.answerIds.last() == value.lastOrNull()
      ConditionType.INCLUDES_ALL -> value.isNotEmpty() && answer.answerIds.containsAll(value)
      ConditionType.INCLUDES_ONE_OF -> answer.answerIds.any { answerId ->
        value.contains(answerId)
      }
      ConditionType.INCLUDES_NONE_OF -> answer.answerIds.isNotEmpty() && answer.answerIds.all { answerId ->
        !value.contains(answerId)
      }
      else -> true
    }
  }
}
