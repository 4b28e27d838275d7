/*
 * Two independent boolean flags, each false unless passed in.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class FreemiumExplanation(
    val replaceCarousel: Boolean = false,
    val showBenefits: Boolean = false
)
