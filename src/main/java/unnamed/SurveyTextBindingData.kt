/*
 * Holds the data used to bind a text question and a date question. The text holder defines
 * equality over its four properties and prints a fifth notification field that is always null.
 */
package unnamed

data class SurveyTextBindingData(
    val surveyPoint: SurveyQuestion,
    val questionHeaderBindingData: ConfigParcel,
    val textPlaceholder: String,
    val followUpLimit: Int?
) {
    override fun equals(other: Any?) =
        this === other || (other is SurveyTextBindingData &&
                surveyPoint == other.surveyPoint &&
                questionHeaderBindingData == other.questionHeaderBindingData &&
                textPlaceholder == other.textPlaceholder &&
                followUpLimit == other.followUpLimit)

    override fun hashCode(): Int {
        var result = surveyPoint.hashCode()
        result = 31 * result + questionHeaderBindingData.hashCode()
        result = 31 * result + textPlaceholder.hashCode()
        // A null limit adds 0, so a null limit and a limit of 0 hash the same, while equals still
        // tells them apart.
        result = 31 * result + (followUpLimit?.hashCode() ?: 0)
        // the follow-up limit notification is always null and adds 0
        return 31 * result
    }

    override fun toString(): String =
        "BindingData(surveyPoint=" + surveyPoint + ", questionHeaderBindingData=" + questionHeaderBindingData +
            ", textPlaceholder=" + textPlaceholder + ", followUpLimit=" + followUpLimit +
            ", followUpLimitReachedNotification=null)"
}

/**
 * Equality, hashing and toString here are generated by the data class from all four properties.
 */
data class DateBindingData(
    val surveyPoint: SurveyQuestion,
    val questionHeaderBindingData: ConfigParcel,
    val commentHint: String,
    val initialDate: DateValue,
)
