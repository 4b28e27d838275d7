/*
 * Exposes answerEvents, a LiveEvent carrying String answers, for the open-question survey screen.
 */
package feature.pmf.survey.open_question

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.LiveEvent
import unnamed.PmfSurveyManager

class PmfSurveyQuestionViewModel(
    private val pmfSurveyManager: PmfSurveyManager,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.PMF_SURVEY_QUESTION) {

    val answerEvents = LiveEvent<String>()
}
