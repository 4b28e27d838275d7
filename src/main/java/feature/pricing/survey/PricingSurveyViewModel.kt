/*
 * Holds the pricing survey's four questions, the answers given and a score that is restored from
 * storage. The score is read once, at construction, from the state that PricingSurveyManager
 * reports, and nothing else in this class changes these holders.
 */
package feature.pricing.survey

import project.analytics.events.HeadwayContext
import project.entity.survey.PricingSurveyState
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.LiveDataHolder
import unnamed.PricingOpenQuestion
import unnamed.PricingSurveyFinished
import unnamed.PricingSurveyManager
import unnamed.PricingSurveyQuestions
import unnamed.getState

class PricingSurveyViewModel(
    private val pricingSurveyManager: PricingSurveyManager,
    private val analytics: Analytics,
) : BaseViewModel(HeadwayContext.PRICING_SURVEY) {

    /**
     * Pairs each of the first four entries of QUESTIONS with the PricingOpenQuestion class, so
     * QUESTIONS needs at least four entries or construction fails with an index error.
     */
    val questions = PricingSurveyQuestions.QUESTIONS.let { all ->
        listOf(
            PricingOpenQuestion::class.java to all[0],
            PricingOpenQuestion::class.java to all[1],
            PricingOpenQuestion::class.java to all[2],
            PricingOpenQuestion::class.java to all[3],
        )
    }

    /**
     * Answers are keyed by an Int, and the map starts empty.
     */
    val answers = LiveDataHolder<MutableMap<Int, PricingSurveyAnswer>>()
    val score = LiveDataHolder<Int?>()

    /**
     * For any state other than PricingSurveyFinished, score keeps no value.
     */
    init {
        // a finished survey restores its stored score
        val state: PricingSurveyState = pricingSurveyManager.getState()
        (state as? PricingSurveyFinished)
            ?.let { score.setValue(it.score) }
    }

}
