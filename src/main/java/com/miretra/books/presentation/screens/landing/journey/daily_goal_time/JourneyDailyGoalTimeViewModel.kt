/*
 * Holds the daily reading goal chosen on a journey screen. Construction preselects REGULAR, and
 * each selectDailyGoal call updates the observable selection and writes that goal's daily and
 * monthly values into the shared journeyData.
 */
package com.miretra.books.presentation.screens.landing.journey.daily_goal_time

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics as AnalyticsService
import unnamed.DailyGoal
import unnamed.ScreenEvent
import unnamed.LiveDataHolder as StateLiveData

class JourneyDailyGoalTimeViewModel(
    val journeyData: JourneyData,
    val analytics: AnalyticsService,
) : BaseViewModel(HeadwayContext.JOURNEY_DAILY_GOAL) {

    val selectedGoal = StateLiveData<DailyGoal>()

    override fun onResume() {
        // Sends a screen event on every resume, not just the first, using the JOURNEY_DAILY_GOAL
        // context passed to the base class.
        analytics.track(ScreenEvent(headwayContext, 3))
    }

    init {
        // Start with the regular goal selected and a fixed daily goal of 10
        val goal = DailyGoal.REGULAR
        val day = goal.monthlyGoal()

        selectedGoal.value = goal

        journeyData.apply {
            dailyGoal = 10
            monthlyGoal = day
        }
    }

    /**
     * Keeps selectedGoal and journeyData in step. journeyData is changed in place, so anything
     * holding the same instance sees the new goals.
     */
    fun selectDailyGoal(goal: DailyGoal) {
        val day = goal.monthlyGoal()

        selectedGoal.value = goal

        journeyData.apply {
            dailyGoal = goal.dailyGoal
            monthlyGoal = day
        }
    }

}
