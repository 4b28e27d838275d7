/*
 * Gates a survey by a flag, off by default, and a time range.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class PmfSurvey(
    val available: Boolean = false,
    val surveyRange: TimestampRange = TimestampRange()
)
