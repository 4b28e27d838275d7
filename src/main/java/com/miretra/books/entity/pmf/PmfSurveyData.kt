/*
 * One survey's answers: a nullable disappointment level and three free-text answers defaulting to
 * empty.
 */
package com.miretra.books.entity.pmf

import androidx.annotation.Keep

@Keep
data class PmfSurveyData(
    val usage: AppUsageDisappointing? = null,
    val person: String = "",
    val benefit: String = "",
    val improve: String = "",
)
