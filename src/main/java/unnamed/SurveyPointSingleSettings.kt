/*
 * Holds the settings of one survey point so they can be serialized and parcelled. resolve fills in
 * the display parts, such as the comment label, disclaimer and image, from fallback settings. The
 * other fields are copied unchanged.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SurveyPointSingleSettings(
    val randomizeAnswers: Boolean?,
    val logic: List<SurveyPointLogic>?,
    val mandatory: Boolean?,
    val commentLabel: String?,
    val isCommentMandatory: Boolean?,
    override val disclaimerSettings: DisclaimerSettings?,
    override val displayLogicOperator: DisplayLogicOperator?,
    override val displayLogic: List<SurveyDisplayLogic>,
    override val surveyPointImage: SurveyPointImage?
) : SurveyPointSettings, Parcelable {
    /**
     * A null mandatory counts as not mandatory.
     */
    override val isMandatory: Boolean
        get() = mandatory == true

    /**
     * Returns a copy. The fallback label is passed to firstNonBlank first. The disclaimer and
     * image are resolved only when this point has its own, and otherwise stay null.
     */
    override fun resolve(fallback: SurveyPointSettingsMapper?) =
        copy(
            commentLabel = firstNonBlank(fallback?.commentLabel, commentLabel),
            disclaimerSettings = disclaimerSettings?.resolve(fallback?.disclaimerSettings),
            surveyPointImage = surveyPointImage?.resolve(fallback?.surveyPointImage)
        )
}
