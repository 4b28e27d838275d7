package flow.main

import project.analytics.events.HeadwayContext
import project.entity.achievement.Achievement
import project.presentation.BaseViewModel
import unnamed.AchievementDispatcher
import unnamed.AchievementFilter
import unnamed.AchievementMapper
import unnamed.AchievementTracker
import unnamed.CapturedLambda
import unnamed.CheckStep
import unnamed.ConvertStep
import unnamed.DefaultErrorHandler
import unnamed.DisposableGroup
import unnamed.LifecycleEvent
import unnamed.LifecycleHook
import unnamed.MainFlowAction
import unnamed.MarketReviewListener
import unnamed.MarketReviewManager
import unnamed.MarketReviewManagerImpl
import unnamed.PredicateAdapter
import unnamed.RxSubscriptions
import unnamed.Scheduler
import unnamed.TrackerAdapter
import unnamed.TrackerLambda
import unnamed.UpdateRelay

class MainFlowViewModel(
    achievementDispatcher: AchievementDispatcher,
    achievementTracker: AchievementTracker,
    marketReviewManager: MarketReviewManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.HOME) {

    /**
     * The tracker's subscription group is built in init and disposed in onCleared, so its lifetime
     * follows this view model.
     */
    val achievementDispatcher = achievementDispatcher
    val achievementTracker = achievementTracker
    val marketReviewManager = marketReviewManager

    init {
        // One subscription per enabled achievement, kept by the tracker
        achievementTracker.subscriptions = DisposableGroup(
            Achievement.values().filter { it.isEnabled }.map { achievement ->
                val progress = ConvertStep(
                    CheckStep(
                        achievementTracker.achievementStore.dao.observe(achievement)
                            .observeOn(achievementTracker.scheduler),
                        PredicateAdapter(AchievementFilter.INSTANCE, 2)
                    ),
                    TrackerAdapter(5, AchievementMapper.INSTANCE),
                    0
                )
                // Per achievement: drop items rejected by AchievementFilter, map them, apply the
                // transform bound to this achievement, then run each result as a completable.
                // Errors go to the default handler.
                RxSubscriptions.subscribeCompletable(
                    progress
                        .transform(TrackerAdapter(6, CapturedLambda(13, achievementTracker, achievement)))
                        .flatMapCompletable(TrackerAdapter(7, TrackerLambda(achievementTracker, 21))),
                    DefaultErrorHandler.INSTANCE
                )
            }
        )

        // Tracker events reach action 27 through this relay and are delivered on scheduler.
        val updates = UpdateRelay()
        this.achievementTracker.events.subscribe(updates)
        trackJob(
            RxSubscriptions.subscribeFlowable(
                updates.toFlowable().observeOn(scheduler),
                MainFlowAction(this, 27)
            )
        )

        (this.marketReviewManager as MarketReviewManagerImpl).listener = MarketReviewListener(this, 23)
    }

    @LifecycleHook(LifecycleEvent.ON_START)
    override fun onStart() {
    }

    override fun onCleared() {
        super.onCleared()
        // The null-safe check skips both a missing and an already disposed group. The review
        // listener built from this view model in init is cleared next.
        if (achievementTracker.subscriptions?.isDisposed() == false) {
            achievementTracker.subscriptions?.dispose()
        }

        (marketReviewManager as MarketReviewManagerImpl).listener = null
    }
}
