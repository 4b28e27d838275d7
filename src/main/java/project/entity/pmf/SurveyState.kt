package project.entity.pmf

import androidx.annotation.Keep

/**
 * Being sealed, all subclasses must sit in this package and module.
 */
@Keep
sealed class SurveyState

/** The user gave the survey's score. */
data class PmfSurveyScored(val score: Int) : SurveyState()
