/*
 * Holds the goal-change screen's state, starting empty on the SELECT step and filling its goal
 * list from the first user that UserManager emits. Each goal list that comes in is merged with the
 * values already stored, and a screen event is tracked on create.
 */
package feature.home.profile.change_goals

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.ScreenEvent
import unnamed.ChangeGoalsState
import unnamed.ChangeGoalsStep
import unnamed.Goal
import unnamed.StateLiveData
import unnamed.UserManager
import unnamed.subscribeNext

class ChangeGoalsViewModel(
    private val userManager: UserManager,
    private val analytics: Analytics,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.CHANGE_GOALS) {

    val goalsState = StateLiveData(ChangeGoalsState(emptyList(), emptyMap(), ChangeGoalsStep.SELECT))

    init {
        // firstElement takes only the first user emission, so later user updates do not replace
        // the goals here.
        val subscription = userManager.getUserInfo()
            .firstElement()
            .observeOn(scheduler)
            .subscribeNext { user -> updateGoals(user.goals()) }
        addDisposable(subscription)
    }

    fun updateGoals(goals: List<Goal>) {
        // Returns without any change when the state holder has no current value.
        val state = goalsState.value ?: return
        // Goals that are new to the selection start at zero
        val values = goals.associateWith { state.goalValues[it] ?: 0f }
        // Values for goals that are no longer in the list are dropped. For example, old values {A:
        // 3f} with goals [A, B] give {A: 3f, B: 0f}.
        goalsState.value = state.copy(goals = goals, goalValues = values)
    }

    override fun onCreate() {
        analytics.track(ScreenEvent(headwayContext, 4))
    }
}
