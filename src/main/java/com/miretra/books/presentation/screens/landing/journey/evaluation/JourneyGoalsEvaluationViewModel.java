/*
 * Drives the life-goals evaluation step. The constructor exposes every goal from LifeGoals.all(),
 * the goals and per-goal Float scores already stored in JourneyData, and the config's
 * limited-selection journey flag, and it starts selectionState at SELECT. Nothing in this class
 * writes changes back to JourneyData. It uses the same JOURNEY_LIFE_GOAL context and
 * JourneyLifeGoalEvent as the life-goals screen, so both screens route the same event type on
 * resume.
 */
package com.miretra.books.presentation.screens.landing.journey.evaluation;

import java.util.List;
import java.util.Map;

import project.analytics.events.HeadwayContext;
import project.entity.system.JourneyData;
import project.entity.system.LifeGoals;
import project.presentation.BaseViewModel;

import unnamed.ConfigProvider;
import unnamed.JourneyLifeGoalEvent;
import androidx.lifecycle.MutableLiveData;
import unnamed.Router;
import unnamed.SelectionState;

public final class JourneyGoalsEvaluationViewModel extends BaseViewModel {

    public final JourneyData journeyData;
    public final Router router;

    public final MutableLiveData<SelectionState> selectionState;

    public final MutableLiveData<List<JourneyData.LifeGoal>> allLifeGoals;
    public final MutableLiveData<List<JourneyData.LifeGoal>> lifeGoal;
    public final MutableLiveData<Map<JourneyData.LifeGoal, Float>> evaluatedGoals;
    public final MutableLiveData<Boolean> limitedSelection;

    public JourneyGoalsEvaluationViewModel(JourneyData journeyData, Router router, ConfigProvider configProvider) {
        super(HeadwayContext.JOURNEY_LIFE_GOAL);

        this.journeyData = journeyData;
        this.router = router;

        selectionState = new MutableLiveData<>();
        allLifeGoals = new MutableLiveData<>();
        lifeGoal = new MutableLiveData<>();
        evaluatedGoals = new MutableLiveData<>();
        limitedSelection = new MutableLiveData<>();

        setValue(allLifeGoals, LifeGoals.all());
        // It always starts in SELECT, even when evaluatedGoals already holds scores from an
        // earlier pass.
        setValue(selectionState, SelectionState.SELECT);
        setValue(lifeGoal, journeyData.getLifeGoal());
        setValue(evaluatedGoals, journeyData.getEvaluatedGoals());
        setValue(limitedSelection, configProvider.getJourney().getLimitedSelection());
    }

    @Override
    public void onResume() {
        router.route(new JourneyLifeGoalEvent(context));
    }
}
