/*
 * Holds one language's translated survey points and settings.
 */
package unnamed

data class SurveyTranslation(
    val id: String,
    val languageCode: String,
    val points: ArrayList<SurveyPointTextLogic>,
    val settings: SurveySettingsTranslation
)
