/*
 * Restores and saves the PMF usage answer. On creation, a stored usage value is replayed through
 * usageEvents. submitUsage publishes the new selection and stores it to preferences under
 * "survey_data".
 */
package feature.pmf.survey.usage

import project.analytics.events.HeadwayContext
import project.entity.pmf.AppUsageDisappointing
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.LiveEvent
import unnamed.PmfSurveyManager
import unnamed.ScreenViewEvent

class PmfSurveyUsageViewModel(
        private val pmfSurveyManager: PmfSurveyManager,
        private val analytics: Analytics
) : BaseViewModel(HeadwayContext.PMF_SURVEY_USAGE) {

    val usageEvents = LiveEvent<AppUsageDisappointing>()

    init {
        pmfSurveyManager.surveyData.usage?.let { usageEvents.send(it) }
    }

    fun submitUsage(selection: AppUsageDisappointing) {
        assignValue(usageEvents, selection)
        // Сохраняем выбор в данных опроса
        val data = pmfSurveyManager.surveyData.copy(usage = selection)
        pmfSurveyManager.storage.preferences.put(data, "survey_data")
    }

    override fun onResume() {
        analytics.push(ScreenViewEvent(headwayContext))
    }
}
