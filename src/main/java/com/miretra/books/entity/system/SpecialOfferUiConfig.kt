/*
 * Image and terms-display toggle for one offer placement; the image defaults to empty.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class SpecialOfferUiConfig(
    val image: String = "",
    val showTermsAndPolicy: Boolean = true
)
