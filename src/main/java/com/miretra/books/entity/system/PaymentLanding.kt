package com.miretra.books.entity.system

import androidx.annotation.Keep

/**
 * Data container class for in-app payment landing parameters
 */
@Keep
data class PaymentLanding(
    val buttonTitle: String = "Start Free Trial",
    val showTermsAndPolicy: Boolean = true,
    val contextImageUrlLight: String = "https://firebasestorage.googleapis.com" +
            "/v0/b/sample-bucket.example/o/split%2Ftrial%2Ftrial4_en.png?alt=media" +
            "&token=STORAGE_TOKEN_PLACEHOLDER",
    val contextImageUrlDark: String = "https://firebasestorage.googleapis.com/v0/b" +
            "/sample-bucket.example/o/split%2Ftrial%2Ftrial4_dark_en.png?alt=media" +
            "&token=STORAGE_TOKEN_PLACEHOLDER",
    val showPaymentAsCode: Boolean = false
)
