/*
 * Holds payment landing screen settings: button title, a terms-and-policy flag, light and dark
 * context image URLs, and a payment-as-code flag that defaults off.
 */
package project.entity.system

import androidx.annotation.Keep

/**
 * Every value has a default, so no arguments give a full configuration.
 */
@Keep
data class PaymentLanding(
    val buttonTitle: String = "Start Free Trial",
    val showTermsAndPolicy: Boolean = true,
    val contextImageUrlLight: String = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.appspot.com/o/split%2Ftrial%2Ftrial4_en.png?alt=media&token=DOWNLOAD_TOKEN_PLACEHOLDER",
    val contextImageUrlDark: String = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.appspot.com/o/split%2Ftrial%2Ftrial4_dark_en.png?alt=media&token=DOWNLOAD_TOKEN_PLACEHOLDER",
    val showPaymentAsCode: Boolean = false
)
