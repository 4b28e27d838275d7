/*
 * Exposes achievement progress as observable state: on creation it subscribes to the achievement
 * manager's collector stream and pushes the progress of each emission into _state.
 */
package feature.achievement

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AchievementManager
import unnamed.Analytics
import unnamed.LiveDataHolder
import unnamed.Scheduler

class AchievementViewModel(
    val achievementManager: AchievementManager,
    val analytics: Analytics,
    val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.ACHIEVEMENT) {
    val _state = LiveDataHolder<Any>()

    init {
        trackJob(achievementManager.collector.open().observeOn(scheduler).subscribe { _state.update(it.progress()) })
    }
}
