/*
 * Serializable, parcelable settings for a button call-to-action with an optional link, which
 * resolve their button text, disclaimer and image against values from a settings mapper.
 */
package unnamed

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ButtonLinkCtaSettings(

    val link: String?,

    override val buttonText: String?,

    override val disclaimerSettings: DisclaimerSettings?,

    override val displayLogicOperator: DisplayLogicOperator?,

    override val displayLogic: List<DisplayLogic>,

    override val surveyPointImage: SurveyPointImage?

) : ButtonCta {

    /**
     * Every instance reports an order id of -1; the value is computed and never stored.
     */
    override val orderId: Long
        get() = -1

    /**
     * The mapper is cast to SurveyPointSettingsMapper?, so a non-null mapper of any other type
     * throws ClassCastException; a null mapper passes null values on, and a null disclaimer or
     * image stays null.
     */
    override fun resolveWith(settingsMapper: Any?) = copy(
            buttonText = applyTextValues(
                (settingsMapper as SurveyPointSettingsMapper?)?.textValues(),
                buttonText
            ),
            disclaimerSettings = disclaimerSettings?.applyValues(
                (settingsMapper as SurveyPointSettingsMapper?)?.disclaimerValues()
            ),
            surveyPointImage = surveyPointImage?.applyImageValues(
                (settingsMapper as SurveyPointSettingsMapper?)?.imageValues()
            )
        )

}
