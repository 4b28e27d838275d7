/*
 * Defines the PMF survey flow as four ordered steps: a score screen with no question, then
 * question screens bound to the first three entries of pmfQuestions. On creation, a score saved
 * earlier is replayed through scoreEvents.
 */
package feature.pmf.survey

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.LiveEvent
import unnamed.PmfQuestionScreen
import unnamed.PmfScoreScreen
import unnamed.PmfSurveyManager
import project.entity.pmf.PmfSurveyScored
import unnamed.pmfQuestions

class PmfSurveyViewModel(
    private val pmfSurveyManager: PmfSurveyManager,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.PMF_SURVEY) {

    val surveySteps = listOf(
        PmfScoreScreen::class.java to null,
        PmfQuestionScreen::class.java to pmfQuestions[0],
        PmfQuestionScreen::class.java to pmfQuestions[1],
        PmfQuestionScreen::class.java to pmfQuestions[2],
    )

    val navigationEvents = LiveEvent<Int>()

    // Полученный скор
    val scoreEvents = LiveEvent<Int>()

    init {
        // Восстанавливаем ранее поставленный скор
        (pmfSurveyManager.surveyState as? PmfSurveyScored)?.let { data -> scoreEvents.send(data.score) }
    }
}
