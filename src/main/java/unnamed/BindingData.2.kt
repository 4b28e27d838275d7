package unnamed

/**
 * Holds everything needed to bind one survey question, including its initial date.
 */
data class BindingData(
    val surveyPoint: SurveyQuestion,
    val questionHeaderBindingData: ConfigParcel,
    val commentHint: String,
    val initialDate: DateValue,
)
