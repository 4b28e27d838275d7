/*
 * Holds the goal-selection screen state, which starts from the default goals with no weights on
 * the select step. The state is rebuilt whenever the user's desires emit, callers can move it to
 * another step, and onResume tracks a screen event.
 */
package feature.home_profile.change_goals

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.GoalDefaults
import unnamed.GoalStep
import unnamed.GoalType
import unnamed.GoalsUiState
import unnamed.GrowthChallengeManager
import unnamed.MutableStateData
import unnamed.ScreenEvent
import unnamed.Scheduler
import unnamed.UserManager
import unnamed.UserManagerImpl
import unnamed.subscribeSource

class ChangeGoalsViewModel(
    val growthChallengeManager: GrowthChallengeManager,
    val userManager: UserManager,
    val analytics: Analytics,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.CHANGE_GOALS) {

    val goalsState = MutableStateData<GoalsUiState?>(
        GoalsUiState(GoalDefaults.goals, emptyMap(), GoalStep.SELECT)
    )

    init {
        val desires = (userManager as UserManagerImpl).desires()
            .toObservable()
            .observeOn(scheduler)
        autoDispose(desires.subscribeSource { updateGoals(it) })
    }

    //region Lifecycle

    override fun onResume() {
        val event = ScreenEvent(screen, 2)
        analytics.track(event)
    }

    //endregion

    //region Content

    fun updateGoals(goals: List<GoalType>) {
        // Does nothing while the state is null.
        goalsState.value?.let { state ->
            val updatedWeights = goals.associateWith { goal -> state.goalWeights[goal] ?: 0f }
            goalsState.update(state.copy(goals = goals, goalWeights = updatedWeights))
        }
    }

    fun updateStep(step: GoalStep) {
        goalsState.update(goalsState.value?.copy(step = step))
    }

    //endregion

}
