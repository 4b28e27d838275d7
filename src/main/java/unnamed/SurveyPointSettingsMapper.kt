package unnamed

/**
 * The translated texts of a survey point's settings; a null or blank text keeps the original
 * (see [SurveyPointSettings.resolve]).
 */
data class SurveyPointSettingsMapper(
    val commentLabel: String?,
    val leftText: String?,
    val rightText: String?,
    val disclaimerSettings: DisclaimerSettingsTranslation?,
    val surveyPointImage: SurveyPointImage?,
)
