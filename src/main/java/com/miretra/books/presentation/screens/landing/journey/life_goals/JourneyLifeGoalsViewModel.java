/*
 * Drives the life-goals step. The constructor exposes, as LiveData, every goal from
 * LifeGoals.all(), the goals already stored in JourneyData, and the config's limited-selection
 * flag. Each resume routes a JourneyLifeGoalEvent. The class has no update method, so it never
 * writes a new selection back to JourneyData itself.
 */
package com.miretra.books.presentation.screens.landing.journey.life_goals;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.entity.system.JourneyData;
import project.entity.system.LifeGoals;
import project.presentation.BaseViewModel;

import unnamed.ConfigProvider;
import unnamed.JourneyLifeGoalEvent;
import androidx.lifecycle.MutableLiveData;
import unnamed.Router;

public final class JourneyLifeGoalsViewModel extends BaseViewModel {

    public final JourneyData journeyData;
    public final Router router;

    public final MutableLiveData<List<JourneyData.LifeGoal>> allLifeGoals;
    public final MutableLiveData<List<JourneyData.LifeGoal>> lifeGoal;
    public final MutableLiveData<Boolean> limitedSelection;

    public JourneyLifeGoalsViewModel(JourneyData journeyData, Router router, ConfigProvider configProvider) {
        super(HeadwayContext.JOURNEY_LIFE_GOAL);

        this.journeyData = journeyData;
        this.router = router;

        allLifeGoals = new MutableLiveData<>();
        lifeGoal = new MutableLiveData<>();
        limitedSelection = new MutableLiveData<>();

        setValue(allLifeGoals, LifeGoals.all());
        setValue(lifeGoal, journeyData.getLifeGoal());
        // This flag is read from the config's journey section, not the features section that the
        // age and channel screens read for fixed content.
        setValue(limitedSelection, configProvider.getJourney().getLimitedSelection());
    }

    @Override
    public void onResume() {
        router.route(new JourneyLifeGoalEvent(context));
    }

}
