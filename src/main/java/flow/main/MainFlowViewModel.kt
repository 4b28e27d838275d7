/*
 * Ties achievement tracking and market review prompts to the main flow's lifetime. Construction
 * subscribes tracker events to MainFlowAction, builds one progress subscription per enabled
 * achievement and stores them on the tracker, then registers a listener with the market review
 * manager. onCleared undoes the last two steps by disposing that composite and clearing the
 * listener, so neither outlives this view model.
 */
package flow.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import project.analytics.events.HeadwayContext
import project.entity.achievement.Achievement
import project.presentation.BaseViewModel
import unnamed.AchievementDispatcher
import unnamed.AchievementFilter
import unnamed.AchievementMapper
import unnamed.AchievementTracker
import unnamed.DefaultErrorHandler
import unnamed.MainFlowAction
import unnamed.MarketReviewListener
import unnamed.MarketReviewManager
import unnamed.MarketReviewManagerImpl
import unnamed.dao
import unnamed.observe
import unnamed.RxSubscriptions
import unnamed.Scheduler

class MainFlowViewModel(
    achievementDispatcher: AchievementDispatcher,
    achievementTracker: AchievementTracker,
    marketReviewManager: MarketReviewManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.HOME) {

    /**
     * Kept as properties because onCleared reaches achievementTracker and marketReviewManager
     * again after init.
     */
    val achievementDispatcher = achievementDispatcher
    val achievementTracker = achievementTracker
    val marketReviewManager = marketReviewManager

    init {
        // Tracker events reach action 27, delivered on scheduler; subscribed first, so
        // that no announcement comes before it.
        trackJob(
            RxSubscriptions.subscribeFlowable(
                achievementTracker.events.toFlowable(BackpressureStrategy.BUFFER).observeOn(scheduler),
                MainFlowAction(this, 27)
            )
        )

        // One subscription per enabled achievement, kept by the tracker
        achievementTracker.subscriptions = CompositeDisposable(
            Achievement.values().filter { it.isEnabled }.map { achievement ->
                val progress = achievementTracker.achievementStore.dao.observe(achievement)
                    .observeOn(achievementTracker.scheduler)
                    .filter(AchievementFilter.INSTANCE)
                    .map(AchievementMapper.INSTANCE)
                // Per achievement: keep the finished progress, map it to its achievement, pass it
                // while not yet announced, then announce it. Errors go to the default handler.
                progress
                    .filter { !achievementTracker.isShown(achievement) }
                    .flatMapCompletable { achievementTracker.unlock(it) }
                    .subscribe({}, DefaultErrorHandler.INSTANCE)
            }
        )

        (this.marketReviewManager as MarketReviewManagerImpl).listener = MarketReviewListener(this, 23)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
    }

    /**
     * The tracker-event subscription goes through trackJob like the base class's others, while the
     * per-achievement composite lives on the tracker and must be disposed here explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        // A null composite compares unequal to false, so nothing is disposed; the isDisposed check
        // skips a composite already disposed elsewhere.
        if (achievementTracker.subscriptions?.isDisposed() == false) {
            achievementTracker.subscriptions?.dispose()
        }

        (marketReviewManager as MarketReviewManagerImpl).listener = null
    }
}
