/*
 * Drives the home screen's background streams. At construction it starts the achievement watcher
 * and subscribes three pipelines, each observed on the injected scheduler and registered through
 * subscribe. Achievements from the watcher, and from the achievement source passed through a
 * RepositoryFunction over the progress repository, go to observer objects that receive this view
 * model. The third pipeline combines mapped reading progress with the time since the
 * personalization split's activation and maps the result with that split before it reaches a
 * personalization observer. release stops the watcher that init started, so the two calls form a
 * pair.
 */
package flow.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import project.analytics.events.HeadwayContext
import project.entity.achievement.Achievement
import project.presentation.BaseViewModel

import unnamed.AchievementObserver
import unnamed.AchievementSource
import unnamed.AchievementSourceObserver
import unnamed.AchievementWatcher
import unnamed.ActivationCombiner
import unnamed.ConfigRepository
import unnamed.DistinctFlowable
import unnamed.EventDispatcher
import unnamed.FlowableBase
import unnamed.MappedFlowable
import unnamed.PersonalizationObserver
import unnamed.ProgressMapper
import unnamed.ProgressRepository
import unnamed.RepositoryFunction
import unnamed.RxBiFunctionWrapper
import unnamed.RxFunctions
import unnamed.RxLambdaWrapper
import unnamed.RxSubscriptions
import unnamed.SettingsStore
import unnamed.SplitMapper
import unnamed.TimerSource
import unnamed.TransformedFlowable
import unnamed.UserPropertiesTracker
import unnamed.UserRepository
import unnamed.ViewModelScheduler

class MainViewModel(
    achievementsData: EventDispatcher<AchievementListener>,
    val userRepository: UserRepository,
    val settingsStore: SettingsStore,
    val tracker: UserPropertiesTracker,
    val subscriptions: AchievementWatcher,
    personalization: ConfigRepository,
    timeSource: TimerSource,
    bookStore: ProgressRepository,
    achievementSource: AchievementSource,
    scheduler: ViewModelScheduler,
) : BaseViewModel(HeadwayContext.HOME) {
    /**
     * Listener contract for achievementsData, under which each listener is handed an Achievement
     * through onAchievement.
     */
    interface AchievementListener {
        fun onAchievement(achievement: Achievement)
    }

    val achievementsData: EventDispatcher<AchievementListener> = achievementsData
    init {
        // The watcher is started before its achievements() stream is subscribed, and release calls
        // stop to balance this.
        subscriptions.start()

        subscribe(
            RxSubscriptions.subscribeNext(
                subscriptions.achievements().observeOn(scheduler),
                AchievementObserver(this)
            )
        )

        val achievements = achievementSource.observe().toFlowable()
        val progressFunction = RepositoryFunction(bookStore, 20)
        subscribe(
            RxSubscriptions.subscribeNext(
                TransformedFlowable(achievements, progressFunction).observeOn(scheduler),
                AchievementSourceObserver(this)
            )
        )

        // The split is read once at construction, and the same value supplies the timer's
        // activation time and SplitMapper, so later changes to the split do not reach this
        // pipeline.
        val start = personalization.personalizationSplit()
        val progress = bookStore.observeProgress()
        val progressMapper = RxLambdaWrapper(27, ProgressMapper.INSTANCE)
        val combined = FlowableBase.combineLatest(
            TransformedFlowable(progress, progressMapper),
            timeSource.timeSince(start.activationTime),
            RxBiFunctionWrapper(ActivationCombiner.INSTANCE, 13)
        )
        val splitMapper = RxLambdaWrapper(28, SplitMapper(start))
        val mapped = MappedFlowable(combined, splitMapper)
        subscribe(
            RxSubscriptions.subscribeNext(
                DistinctFlowable(mapped, RxFunctions.IDENTITY).observeOn(scheduler),
                PersonalizationObserver(this)
            )
        )
    }

    /**
     * The base release runs first, and then the watcher is stopped.
     */
    override fun release() {
        super.release()
        subscriptions.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
    }
}
