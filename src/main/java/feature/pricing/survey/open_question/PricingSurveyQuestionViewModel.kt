/*
 * Holds the text of one open pricing-survey answer in a LiveDataHolder, under the PRICING_SURVEY
 * context.
 */
package feature.pricing.survey.open_question

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.LiveDataHolder
import unnamed.PricingSurveyManager

class PricingSurveyQuestionViewModel(
    private val pricingSurveyManager: PricingSurveyManager,
    private val analytics: Analytics,
) : BaseViewModel(HeadwayContext.PRICING_SURVEY) {

    val answer = LiveDataHolder<String>()
}
