/*
 * An immutable value holding a survey point's translated content, description, answers, fields and
 * settings.
 */
package unnamed

data class SurveyPointTranslation(
    val id: Long,
    val content: String?,
    val description: String?,
    val answers: List<Any?>?,
    val fields: List<Any?>?,
    val settings: SurveyPointSettingsMapper?,
)
