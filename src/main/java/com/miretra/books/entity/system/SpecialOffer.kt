/*
 * Holds a special offer's display settings, each with a default value: flags for showing it on the
 * home screen, at app start and in app, button color, text and icon, screen color and image, a
 * terms toggle, and four separate per-placement UI configs.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class SpecialOffer(
    val homeScreen: Boolean = true,
    val appStart: Boolean = false,
    val inApp: Boolean = true,
    val btnColor: String = "#7A00DA",
    val btnText: String = "Welcome, smarty! 👋",
    val btnIcon: String =
        "https://firebasestorage.googleapis.com/v0/b/PROJECT_ID.appspot.com/o/splits%2Foffer_email.png?alt=media&token=DOWNLOAD_TOKEN",
    val screenColor: String = "#fff8f4",
    val screenImage: String =
        "https://firebasestorage.googleapis.com/v0/b/PROJECT_ID.appspot.com/o/splits%2Fmeteor.png?alt=media&token=DOWNLOAD_TOKEN",
    val showTermsAndPolicy: Boolean = true,
    val afterOnboarding: SpecialOfferUiConfig = SpecialOfferUiConfig(),
    val afterInAppPayment: SpecialOfferUiConfig = SpecialOfferUiConfig(),
    val onHomeScreen: SpecialOfferUiConfig = SpecialOfferUiConfig(),
    val onAppStart: SpecialOfferUiConfig = SpecialOfferUiConfig()
)
