/*
 * Bundles an answer action with its bookmark entry, survey, optional survey language and optional
 * disclaimer flag.
 */
package unnamed

data class AnswerDetails(
    val answerAction: AnswerAction,
    val surveyPoint: BookmarkEntry,
    val survey: Survey,
    val surveyLanguage: String?,
    val disclaimerAccepted: Boolean?
)
