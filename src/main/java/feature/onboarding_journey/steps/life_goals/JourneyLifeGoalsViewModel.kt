package feature.onboarding_journey.steps.life_goals

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder
import unnamed.LifeGoal

class JourneyLifeGoalsViewModel(
        val analytics: Analytics,
        val eventTracker: EventTracker,
        val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.JOURNEY_LIFE_GOAL) {

    val selectedGoals = LiveDataHolder<List<LifeGoal>>()
    val lifeGoals = LiveDataHolder<List<LifeGoal>>()

    init {
        // Selection always starts empty. Goals picked earlier are not restored from journey data
        // here; the step offers every goal.
        selectedGoals.setValue(listOf())
        lifeGoals.setValue(LifeGoal.values().toList())
    }

    override fun onResume() {
        // Logs step 10 on every resume.
        analytics.track(JourneyStepViewEvent(state, 10))
    }

}
