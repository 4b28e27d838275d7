/*
 * Drives the daily-goal step. Construction preselects DailyGoal.REGULAR in the LiveData and seeds
 * JourneyData with a daily goal of 10 and REGULAR's monthly goal, so a value exists even if the
 * user never picks one. updateDailyGoal replaces all three values from the chosen DailyGoal, and
 * resume routes a JourneyDailyGoalEvent.
 */
package com.miretra.books.presentation.screens.landing.journey.daily_goal;

import project.analytics.events.HeadwayContext;
import project.entity.system.JourneyData;
import project.presentation.BaseViewModel;

import unnamed.DailyGoal;
import unnamed.JourneyDailyGoalEvent;
import androidx.lifecycle.MutableLiveData;
import unnamed.Router;

public final class JourneyDailyGoalViewModel extends BaseViewModel {

    public final JourneyData journeyData;
    public final Router router;

    public final MutableLiveData<DailyGoal> dailyGoal;

    public JourneyDailyGoalViewModel(JourneyData journeyData, Router router) {
        super(HeadwayContext.JOURNEY_DAILY_GOAL);

        this.journeyData = journeyData;
        this.router = router;
        dailyGoal = new MutableLiveData<>();

        // This runs on every construction, so any goal stored earlier in JourneyData is
        // overwritten by these defaults.
        final DailyGoal defaultDailyGoal = DailyGoal.REGULAR;
        final int monthlyGoal = defaultDailyGoal.getMonthlyGoal();

        setValue(dailyGoal, defaultDailyGoal);
        journeyData.setDailyGoal(10);
        journeyData.setMonthlyGoal(monthlyGoal);
    }

    @Override
    public void onResume() {
        router.route(new JourneyDailyGoalEvent(context));
    }

    /**
     * The LiveData is set first, then JourneyData's daily and monthly goals, both taken from the
     * same DailyGoal so the stored pair always matches the chosen option.
     */
    public final void updateDailyGoal(DailyGoal dailyGoal) {
        final int monthlyGoal = dailyGoal.getMonthlyGoal();

        setValue(this.dailyGoal, dailyGoal);
        journeyData.setDailyGoal(dailyGoal.dailyGoal);
        journeyData.setMonthlyGoal(monthlyGoal);
    }

}
