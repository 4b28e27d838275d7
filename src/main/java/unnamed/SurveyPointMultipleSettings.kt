package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Settings for this survey point type. isMandatory counts a null mandatory flag as not mandatory,
 * so only an explicit true makes the answer required.
 */
@Parcelize
@Serializable
data class SurveyPointMultipleSettings(

    /**
     * Whether the answers should be randomized.
     */
    val randomizeAnswers: Boolean?,

    val logic: List<SurveyPointMultipleLogic>?,

    /**
     * Whether the question has to be answered.
     */
    val mandatory: Boolean?,

    /**
     * Any text customizations to the comment field.
     */
    val commentLabel: String?,

    /**
     * Whether comment is mandatory.
     */
    val isCommentMandatory: Boolean?,

    /**
     * Disclaimer.
     */
    override val disclaimerSettings: DisclaimerSettings?,

    /**
     * The logic operator to join the display logic.
     */
    override val displayLogicOperator: DisplayLogicOperator?,

    /**
     * The condition when the block will be displayed.
     */
    override val displayLogic: List<@Contextual Parcelable>,

    override val surveyPointImage: SurveyPointImage?

) : SurveyPointSettings, Parcelable {

    /**
     * Whether the question has to be answered.
     */
    override val isMandatory: Boolean
        get() = mandatory == true

    /**
     * Builds a new instance in which only the comment label, disclaimer and image go through the
     * mapper. The logic, flags and display logic pass through unchanged.
     */
    override fun remap(mapper: Any?): SurveyPointMultipleSettings {
        // A null mapper is allowed and yields null mapper fields. Any other non-null type throws
        // ClassCastException.
        val stringMapper = mapper as SurveyPointSettingsMapper?
        return SurveyPointMultipleSettings(
            randomizeAnswers = randomizeAnswers,
            logic = logic,
            mandatory = mandatory,
            commentLabel = stringMapper?.commentLabel.firstNonBlank(commentLabel),
            isCommentMandatory = isCommentMandatory,
            disclaimerSettings = disclaimerSettings?.translate(stringMapper?.disclaimerSettings),
            displayLogicOperator = displayLogicOperator,
            displayLogic = displayLogic,
            surveyPointImage = surveyPointImage?.translate(stringMapper?.surveyPointImage)
        )
    }
}
