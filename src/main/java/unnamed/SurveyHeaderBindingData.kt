/*
 * Values bound to a survey header: theme, image loader, progress display and language selection.
 */
package unnamed

data class SurveyHeaderBindingData(
    val themeSettings: ThemeSettings,
    val imageLoader: TaggedWrapper,
    val showProgressBar: Boolean,
    val surveyProgressInPercents: Double,
    val hasLanguageSelector: Boolean,
    val languageCodes: List<String>,
    val selectedLanguageCode: String?,
)
