package com.miretra.books.entity.system

import androidx.annotation.Keep

/**
 * Data container class for PmfSurvey parameters
 */
@Keep
data class PmfSurvey(
    val available: Boolean = false,
    val surveyRange: TimestampRange = TimestampRange()
)
