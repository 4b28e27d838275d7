/*
 * Identifies which open text question a survey answer fills.
 */
package project.entity.pmf

import androidx.annotation.Keep

@Keep
enum class SurveyOpenQuestionType {
    PERSON, BENEFIT, IMPROVE
}
