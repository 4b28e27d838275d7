/*
 * Holds a close-style call-to-action button's settings, which can be parceled and serialized, and
 * builds a per-target copy through mergeWith.
 */
package unnamed

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ButtonCloseCtaSettings(
    override val buttonText: String?,
    override val disclaimerSettings: DisclaimerSettings?,
    override val displayLogicOperator: DisplayLogicOperator?,
    override val displayLogic: List<DisplayLogicRule>,
    override val surveyPointImage: SurveyPointImage?
) : ButtonCta {
    /**
     * This getter has no backing field, so it is never serialized, stays out of equals and always
     * returns -1.
     */
    override val defaultLimit: Long?
        get() = -1L

    /**
     * The target's button text is passed to firstNonBlank before this copy's text, and display
     * logic is copied unchanged. Disclaimer and image stay null whenever this copy's are null.
     */
    override fun mergeWith(fromTarget: SurveyPointSettingsMapper?): ButtonCta {
        return ButtonCloseCtaSettings(
            buttonText = PaymentComponents.firstNonBlank(fromTarget?.targetButtonText, buttonText),
            disclaimerSettings = disclaimerSettings?.mergeDisclaimer(fromTarget?.targetDisclaimerSettings),
            displayLogicOperator = displayLogicOperator,
            displayLogic = displayLogic,
            surveyPointImage = surveyPointImage?.mergeImage(fromTarget?.targetSurveyPointImage)
        )
    }
}
