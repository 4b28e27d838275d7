/*
 * Holds one survey point's id, its answer texts and an optional answer.
 */
package unnamed

data class QuestionAnswerItem(val surveyPointId: Long, val answerTextValue: List<CharSequence?>, val answer: SurveyAnswer?)
