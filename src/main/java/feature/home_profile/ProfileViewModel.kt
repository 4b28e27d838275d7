/*
 * Feeds the profile screen: the constructor subscribes to account, goal, subscription, library,
 * achievement and desire streams from the injected managers, moves each onto the given scheduler
 * and writes every value into one of the public MutableStateData fields. The managers are cast to
 * their Impl classes to reach these streams, so any other implementation throws ClassCastException
 * at construction. Each subscription is handed to autoDispose, and the class has no other methods,
 * so the fields change only as the streams emit.
 */
package feature.home_profile

import project.analytics.events.HeadwayContext
import project.entity.user.GoalState
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.AccessManagerImpl
import unnamed.AchievementManager
import unnamed.AfterNextSource
import unnamed.Analytics
import unnamed.AuthManager
import unnamed.AuthManagerImpl
import unnamed.DoOnSource
import unnamed.GoalsTracker
import unnamed.LibraryManager
import unnamed.LibraryManagerImpl
import unnamed.LoadState
import unnamed.MappedSource
import unnamed.MutableStateData
import unnamed.Scheduler
import unnamed.StreamFunctions
import unnamed.StreamSubject
import unnamed.UserManager
import unnamed.UserManagerImpl
import unnamed.subscribeSource
import unnamed.subscribeStream

class ProfileViewModel(
    achievementManager: AchievementManager,
    libraryManager: LibraryManager,
    accessManager: AccessManager,
    goalsTracker: GoalsTracker,
    authManager: AuthManager,
    val userManager: UserManager,
    val analytics: Analytics,
    val scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.PROFILE) {

    val achievements = MutableStateData<Any>()
    val libraryProgress = MutableStateData<Any>()
    val goalState = MutableStateData<GoalState>()
    val goalProgress = MutableStateData<Any>()
    val subscription = MutableStateData<Any>()
    val weeklyProgress = MutableStateData<Any>()
    val pagesRead = MutableStateData<Any>()
    val achievementProgress = MutableStateData<Any>()
    val desires = MutableStateData<Any>()

    val loading = MutableStateData<Any>(LoadState.IDLE)

    init {
        val account = (authManager as AuthManagerImpl).accountStore.observe()
            .observeOn(scheduler)
        autoDispose(account.subscribeStream { loading.update(it) })

        // Seeded with a default GoalState so the screen has a value before the tracker first
        // emits.
        goalState.update(GoalState())
        // Relays the tracker's goal progress into a local subject before observing it
        val goalStates = StreamSubject<GoalState>().apply { goalsTracker.goalProgress.subscribe(this) }
            .observeOn(scheduler)
        autoDispose(goalStates.subscribeStream { goalState.update(it) })

        // Starts as an empty map until the first goals stats value arrives.
        goalProgress.update(emptyMap<Any, Any>())

        val userManagerImpl = userManager as UserManagerImpl
        val emptyAction = StreamFunctions.EMPTY_ACTION
        val goalsStats = DoOnSource(
            userManagerImpl.goalsStats().observeOn(scheduler),
            { goalProgress.update(it) },
            emptyAction
        )
        // Each goals stats value first reaches goalProgress through the callback above, then its
        // weeklyProgress() result is written to weeklyProgress.
        val weekly = MappedSource(goalsStats, { it.weeklyProgress() }, 0)
        autoDispose(weekly.subscribeSource { weeklyProgress.update(it) })

        val subscriptionState = (accessManager as AccessManagerImpl).subscription()
            .observeOn(scheduler)
        autoDispose(subscriptionState.subscribeSource { subscription.update(it) })

        val progress = AfterNextSource(
            (libraryManager as LibraryManagerImpl).progress().observeOn(scheduler),
            { achievements.update(it) }
        )
        val progressUpdates = DoOnSource(progress, { achievementProgress.update(it) }, emptyAction)
        // Order for each library progress value: the AfterNextSource callback, then
        // achievementProgress, then pagesRead from pageRead(), and last libraryProgress in the
        // subscriber; only the final subscription below starts the chain.
        val pagesUpdates = DoOnSource(progressUpdates, { pagesRead.update(it.pageRead()) }, emptyAction)
        autoDispose(pagesUpdates.subscribeSource { libraryProgress.update(it) })

        val achievementStates = achievementManager.cache.observe()
            .switchMap { achievementManager.withProgress(it) }
        // Null entries are removed before the list is published.
        val achievementList = MappedSource(achievementStates.toObservable(), { it.filterNotNull() }, 0)
            .observeOn(scheduler)
        autoDispose(achievementList.subscribeSource { achievements.update(it) })

        val desiresState = userManagerImpl.desires()
            .observeOn(scheduler)
        autoDispose(desiresState.subscribeSource { desires.update(it) })
    }

}
