/*
 * Collects the profile screen's data: the constructor-only managers are subscribed once in init,
 * and each stream is moved onto the scheduler and written into its own LiveDataHolder, with every
 * subscription registered with disposeOnCleared. Goal state and preferences are seeded with
 * defaults first, so those holders have a value before their streams emit. The profileStats stream
 * fans out into four holders.
 */
package feature.home.profile

import project.analytics.events.HeadwayContext
import project.entity.book.LibraryItem
import project.entity.user.GoalState
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.AchievementManager
import unnamed.Analytics
import unnamed.AuthManager
import unnamed.GoalsTracker
import unnamed.LibraryManager
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.UserManager
import unnamed.subscribeFlowable
import unnamed.subscribeObservable

class ProfileViewModel(
  achievementManager: AchievementManager,
  libraryManager: LibraryManager,
  accessManager: AccessManager,
  goalsTracker: GoalsTracker,
  authManager: AuthManager,
  val userManager: UserManager,
  val analytics: Analytics,
  val remoteConfig: RemoteConfig,
  val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.ACTIVITY) {

  val achievementsLive = LiveDataHolder<Any>()
  val booksLive = LiveDataHolder<List<LibraryItem>>()
  val goalStateLive = LiveDataHolder<GoalState>()
  val preferencesLive = LiveDataHolder<Map<Any, Any?>>()
  val streakLive = LiveDataHolder<Any>()
  val libraryStatsLive = LiveDataHolder<Any>()
  val levelLive = LiveDataHolder<Any>()
  val profileLive = LiveDataHolder<Any>()
  val weeklyProgressLive = LiveDataHolder<Any>()

  /**
   * Kotlin lazy: profileConfig() runs once, on the first read of lazyView.value, and that result
   * is reused afterwards.
   */
  val lazyView = lazy { remoteConfig.profileConfig() }

  init {
    disposeOnCleared(
      subscribeObservable(
        authManager
          .provider
          .auth()
          .observeOn(scheduler)
      ) { profileLive.update(it) }
    )

    goalStateLive.update(GoalState())

    val goals = goalsTracker.goals
    disposeOnCleared(
      subscribeObservable(goals.observeOn(scheduler)) { goalStateLive.update(it) }
    )

    preferencesLive.update(emptyMap())

    disposeOnCleared(
      subscribeFlowable(
        userManager
          .preferences()
          .observeOn(scheduler)
          .doOnNext { analytics.setUserProperties(it) }
          .map { it.asMap() }
      ) { preferencesLive.update(it) }
    )

    disposeOnCleared(
      subscribeFlowable(
        accessManager
          .profile()
          .observeOn(scheduler)
      ) { levelLive.update(it) }
    )

    disposeOnCleared(
      subscribeFlowable(
        libraryManager.profileStats().observeOn(scheduler).doOnNext { booksLive.update(it.lastItems) }
          .doOnNext { streakLive.update(it.streak) }
          .doOnNext { weeklyProgressLive.update(it.weeklyProgress) }
      ) { libraryStatsLive.update(it) }
    )

    disposeOnCleared(
      subscribeFlowable(
        achievementManager
          .collector
          .open()
          .flatMap { achievementManager.unlocked(it) }
          .distinctUntilChanged()
          .map { it.achievements }
          .observeOn(scheduler)
      ) { achievementsLive.update(it) }
    )
  }
}
