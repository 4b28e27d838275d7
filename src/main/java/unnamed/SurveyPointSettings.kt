package unnamed

import android.os.Parcelable

/**
 * The settings of one survey point; each kind of point (single or multiple choice, text, date,
 * scale, ...) has its own. The members typed by the survey's display-logic operator, disclaimer
 * and style classes follow when those are written.
 */
interface SurveyPointSettings : Parcelable {
    val enabled: Boolean
        get() = true

    /** Whether the point must be answered; optional unless its settings say so. */
    val isMandatory: Boolean
        get() = false

    val displayLogic: List<Any?>

    val surveyPointImage: SurveyPointImage?

    /** These settings in the language of [translation]. */
    fun resolve(translation: SurveyPointSettingsMapper?): SurveyPointSettings

    fun merge(translation: SurveyPointSettingsMapper?): SurveyPointSettings = resolve(translation)
}
