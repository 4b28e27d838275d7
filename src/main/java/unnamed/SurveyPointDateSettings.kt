/*
 * Date-question settings for a survey point, passed around both as a Parcelable and through
 * kotlinx serialization. The resolve method returns a new copy with the comment label, disclaimer
 * and image adjusted by an optional mapper. All other fields are copied over unchanged.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SurveyPointDateSettings(
    val logic: List<SurveyPointLogic>?,
    val addComment: Boolean,
    val commentLabel: String?,
    val isCommentMandatory: Boolean?,
    override val disclaimerSettings: DisclaimerSettings?,
    override val displayLogicOperator: DisplayLogicOperator?,
    override val displayLogic: List<Parcelable>,
    override val surveyPointImage: SurveyPointImage?
) : SurveyPointSettings, Parcelable {

    // Serialized, but left out of the parcel and of equals/hashCode/toString.
    @IgnoredOnParcel
    override val enabled: Boolean = true

    /**
     * The disclaimer and image are merged only when this instance already has one, so a null here
     * stays null whatever the mapper holds. enabled is not a constructor parameter, so the copy
     * always has it set to true.
     */
    override fun resolve(mapper: SurveyPointSettingsMapper?): SurveyPointDateSettings {
        return SurveyPointDateSettings(
            logic = logic,
            addComment = addComment,
            commentLabel = mapper?.commentLabel.firstNonBlank(commentLabel),
            isCommentMandatory = isCommentMandatory,
            disclaimerSettings = disclaimerSettings?.merge(mapper?.disclaimerSettings),
            displayLogicOperator = displayLogicOperator,
            displayLogic = displayLogic,
            surveyPointImage = surveyPointImage?.merge(mapper?.surveyPointImage)
        )
    }
}
