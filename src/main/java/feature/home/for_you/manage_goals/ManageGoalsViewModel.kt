package feature.home.for_you.manage_goals

import project.analytics.events.HeadwayContext
import unnamed.Goal as ReadingGoalType
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.LiveDataHolder
import unnamed.Scheduler
import unnamed.UserManager
import unnamed.subscribeToTrigger

/**
 * Mirrors the user's reading goals into goals, updating on every user emission rather than only
 * the first; once the user changes them here, each emission republishes the goals chosen here.
 */
class ManageGoalsViewModel(
    private val userManager: UserManager,
    private val analytics: Analytics,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.CHANGE_GOALS) {

    val goals = LiveDataHolder<List<ReadingGoalType>>()

    /** The goals chosen on the screen, from the user's until the user changes them. */
    var chosen: List<ReadingGoalType> = emptyList()

    private var changed = false

    init {
        trackJob(
            userManager.observeUser().observeOn(scheduler)
                .subscribeToTrigger { user -> if (!changed) chosen = user.goals(); goals.value = chosen }
        )
    }

    fun toggle(goal: ReadingGoalType) {
        chosen = if (goal in chosen) chosen - goal else chosen + goal
        changed = true
    }

    /** The goals confirmed: the screen's goals become the chosen ones (no store of the user's goals takes them). */
    fun updateGoals() {
        goals.value = chosen
    }
}
