/*
 * Three open-question kinds whose names match PmfSurveyData's person, benefit and improve fields.
 */
package com.miretra.books.entity.pmf

import androidx.annotation.Keep

@Keep
enum class SurveyOpenQuestionType {
    PERSON,

    BENEFIT,

    IMPROVE,
}
