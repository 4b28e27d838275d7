/*
 * Keeps the selected daily goal and mirrors it, together with its derived monthly goal, into the
 * journey data.
 */
package feature.onboarding_journey.steps.daily_goal

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.DailyGoal
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder

class JourneyDailyGoalViewModel(
    val journeyData: JourneyData,
    val analytics: Analytics,
) : BaseViewModel(HeadwayContext.JOURNEY_DAILY_GOAL) {

    /**
     * Construction resets the choice to REGULAR and overwrites any daily and monthly goal already
     * saved in the journey data, with daily goal 10.
     */
    val selectedGoal = LiveDataHolder<DailyGoal>().apply {
        DailyGoal.REGULAR.also {
            val monthlyGoal = it.monthlyGoal()
            value = it
            journeyData.dailyGoal = 10
            journeyData.monthlyGoal = monthlyGoal
        }
    }

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 4))
    }

    /**
     * Sets the holder and both journey data fields together, so they stay in step.
     */
    fun selectDailyGoal(dailyGoal: DailyGoal) {
        val monthlyGoal = dailyGoal.monthlyGoal()
        selectedGoal.value = dailyGoal
        journeyData.apply {
            this.dailyGoal = dailyGoal.dailyGoal
            this.monthlyGoal = monthlyGoal
        }
    }
}
