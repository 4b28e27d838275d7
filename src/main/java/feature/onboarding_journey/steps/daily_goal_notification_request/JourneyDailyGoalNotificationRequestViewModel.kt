/*
 * Backs the daily-goal step of the onboarding journey. It exposes the chosen DailyGoal and mirrors
 * each choice into the shared JourneyData as a daily and a monthly goal. The REGULAR goal and a
 * daily value of 10 are written as soon as the view model is created.
 */
package feature.onboarding_journey.steps.daily_goal_notification_request

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.DailyGoal
import unnamed.LiveDataHolder as MutableLiveValue
import unnamed.ScreenViewEvent

internal class JourneyDailyGoalNotificationRequestViewModel(
    private val journeyData: JourneyData,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.JOURNEY_DAILY_GOAL) {

    val selectedGoal = MutableLiveValue<DailyGoal>()

    init {
        val initialGoal = DailyGoal.REGULAR
        val monthlyGoal = initialGoal.toMonthlyProgressGoal()
        selectedGoal.setValue(initialGoal)
        journeyData.dailyGoal = 10
        journeyData.monthlyGoal = monthlyGoal
    }

    /**
     * Overwrites both journey fields, so the stored goals always match the latest selection.
     */
    fun selectGoal(goal: DailyGoal) {
        val monthlyGoal = goal.toMonthlyProgressGoal()
        selectedGoal.update(goal)
        journeyData.dailyGoal = goal.goal
        journeyData.monthlyGoal = monthlyGoal
    }

    override fun onResume() {
        ScreenViewEvent(headwayContext, 7).also { analytics.log(it) }
    }
}
