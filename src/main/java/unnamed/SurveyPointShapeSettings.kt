package unnamed

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The settings data class for the "shape" question type.
 *
 * @param leftText The text shown on the left side.
 * @param rightText The text shown on the right side.
 * @param shape The shape type to display.
 * @param logic The logic for the settings for the item.
 * @param mandatory Determines if the question must be completed.
 * @param commentLabel The label for the comment field displayed with this question.
 * @param isCommentMandatory Determines if the additional comment field associated with the question is a mandatory field.
 * @param disclaimerSettings The settings for a disclaimer that is associated with the item.
 * @param displayLogicOperator The operator used to combine the [displayLogic] entries.
 * @param displayLogic Determines under which conditions the item should be displayed to a user.
 * @param surveyPointImage The optional image settings.
 */
@Serializable
@Parcelize
data class SurveyPointShapeSettings(
    val leftText: String?,
    val rightText: String?,
    val shape: String?,
    val logic: List<ParcelableAttachmentList>?,
    val mandatory: Boolean?,
    val commentLabel: String?,
    val isCommentMandatory: Boolean?,
    override val disclaimerSettings: DisclaimerSettings?,
    override val displayLogicOperator: DisplayLogicOperator?,
    override val displayLogic: List<BaseDisplayLogic?>,
    override val surveyPointImage: SurveyPointImage?,
) : SurveyPointSettings {
    /**
     * A missing mandatory flag counts as not mandatory.
     */
    override val isMandatory: Boolean
        get() = mandatory == true

    /**
     * Only the texts, comment label, disclaimer and image are resolved; shape, logic and both
     * mandatory flags are copied unchanged. A null disclaimer or image stays null whatever the
     * mapper supplies. With a null mapper the current texts still pass through firstNonBlank as
     * its argument.
     */
    override fun resolvePlaceholders(settings: SurveyPointSettingsMapper?): SurveyPointShapeSettings {
        return copy(
            leftText = settings?.leftText().firstNonBlank(leftText),
            rightText = settings?.rightText().firstNonBlank(rightText),
            commentLabel = settings?.commentLabel().firstNonBlank(commentLabel),
            disclaimerSettings = disclaimerSettings?.withPlaceholders(settings?.disclaimerSettings()),
            surveyPointImage = surveyPointImage?.withPlaceholders(settings?.surveyPointImage())
        )
    }
}
