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
 * the first.
 */
internal class ManageGoalsViewModel(
    private val userManager: UserManager,
    private val analytics: Analytics,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.CHANGE_GOALS) {

    val goals = LiveDataHolder<List<ReadingGoalType>>()

    init {
        trackJob(
            userManager.observeUser().observeOn(scheduler)
                .subscribeToTrigger { user -> goals.value = user.goals() }
        )
    }
}
