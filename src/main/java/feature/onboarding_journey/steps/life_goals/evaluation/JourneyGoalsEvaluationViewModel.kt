/*
 * Holds the state of the goal evaluation step: goals come from the journey data, the selection
 * starts empty, and each resume sends a step view event to analytics.
 */
package feature.onboarding_journey.steps.life_goals.evaluation

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.EvaluationMode
import unnamed.EventTracker
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder
import unnamed.LifeGoal

class JourneyGoalsEvaluationViewModel(
    private val analytics: Analytics,
    private val eventTracker: EventTracker,
    private val journeyData: JourneyData
): BaseViewModel(HeadwayContext.JOURNEY_LIFE_GOAL) {

    val evaluationMode = LiveDataHolder<EvaluationMode>()
    val selectedGoals = LiveDataHolder<List<LifeGoal>>()
    val lifeGoals = LiveDataHolder<List<LifeGoal>>()
    val evaluatedGoals = LiveDataHolder<Map<LifeGoal, Float>>()

    init {
        selectedGoals.setValue(listOf())
        // Mode starts at SELECT each time the view model is built, and earlier evaluations from
        // the journey data are shown again; nothing here writes changes back to the journey data.
        evaluationMode.value = EvaluationMode.SELECT
        lifeGoals.setValue(journeyData.lifeGoal)
        evaluatedGoals.value = journeyData.evaluatedGoals
    }

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 10))
    }

}
