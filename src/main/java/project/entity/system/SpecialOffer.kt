/*
 * Describes where a special offer may appear and how it looks, with every field defaulted so a
 * no-argument instance is complete.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class SpecialOffer(
    val homeScreen: Boolean = true,
    val appStart: Boolean = true,
    val inApp: Boolean = true,
    val btnColor: String = "#7A00DA",
    val btnText: String = "Gift for you",
    val btnIcon: String = "https://files.example/split/offer-small-gift-icon.png?alt=media&token=TOKEN_PLACEHOLDER",
    val screenColor: String = "#FFF8F4",
    val screenImage: String = "https://files.example/split/special-offer/specialOfferScreenDefault50.png?alt=media&token=TOKEN_PLACEHOLDER",
    val showTermsAndPolicy: Boolean = true,
    val afterOnboarding: SpecialOfferUiConfig = SpecialOfferUiConfig(
        image = "https://files.example/split/special-offer/specialOfferPopupDefault50.png?alt=media&token=TOKEN_PLACEHOLDER"
    ),
    val afterInAppPayment: SpecialOfferUiConfig = SpecialOfferUiConfig(
        image = "https://files.example/split/special-offer/specialOfferScreenDefault70.png?alt=media&token=TOKEN_PLACEHOLDER"
    ),
    val onHomeScreen: SpecialOfferUiConfig = SpecialOfferUiConfig(
        image = "https://files.example/split/special-offer/specialOfferScreenDefault50.png?alt=media&token=TOKEN_PLACEHOLDER"
    ),
    val onAppStart: SpecialOfferUiConfig = SpecialOfferUiConfig(
        image = "https://files.example/split/special-offer/specialOfferScreenDefault50.png?alt=media&token=TOKEN_PLACEHOLDER"
    )
)
