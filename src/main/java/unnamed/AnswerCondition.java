/*
 * Conditions on a question's answer: text containment, answered state, or having any value.
 */
package unnamed;

public enum AnswerCondition {
    ANSWER_CONTAINS,
    ANSWER_DOES_NOT_CONTAIN,
    QUESTION_IS_ANSWERED,
    QUESTION_IS_NOT_ANSWERED,
    HAS_ANY_VALUE
}
