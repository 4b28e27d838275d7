/*
 * Survey states: singleton Initial and Completed objects, and Progress holding current and total
 * step counts.
 */
package com.miretra.books.entity.pmf

import androidx.annotation.Keep

@Keep
sealed class SurveyState {

    class Progress(val current: Int, val total: Int) : SurveyState()

    object Initial : SurveyState()

    object Completed : SurveyState()
}
