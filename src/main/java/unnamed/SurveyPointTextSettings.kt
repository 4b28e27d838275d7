package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Unlike the multiple variant, logic here is non-null and there is no comment label. A null
 * mandatory flag still reads as not mandatory.
 */
@Parcelize
@Serializable
data class SurveyPointTextSettings(

    val logic: List<SurveyPointTextLogic>,

    /**
     * Whether the question has to be answered.
     */
    val mandatory: Boolean?,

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

    override val surveyPointImage: SurveyPointImage?,

    val followUpQuestionCount: Int?

) : SurveyPointSettings, Parcelable {

    /**
     * Whether the question has to be answered.
     */
    override val isMandatory: Boolean
        get() = mandatory == true

    /**
     * Only the disclaimer and image are translated. The logic, flags, display logic and
     * followUpQuestionCount are copied over unchanged.
     */
    override fun remap(mapper: Any?): SurveyPointTextSettings {
        // A non-null mapper of any other type throws ClassCastException.
        val stringMapper = mapper as SurveyPointSettingsMapper?
        return SurveyPointTextSettings(
            logic = logic,
            mandatory = mandatory,
            disclaimerSettings = disclaimerSettings?.translate(stringMapper?.disclaimerSettings),
            displayLogicOperator = displayLogicOperator,
            displayLogic = displayLogic,
            surveyPointImage = surveyPointImage?.translate(stringMapper?.surveyPointImage),
            followUpQuestionCount = followUpQuestionCount
        )
    }
}
