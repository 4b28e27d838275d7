/*
 * Survey answers; unanswered fields stay null or empty strings.
 */
package project.entity.pmf

import androidx.annotation.Keep

@Keep
data class PmfSurveyData(
    val usage: AppUsageDisappointing? = null,
    val person: String = "",
    val benefit: String = "",
    val improve: String = ""
)
