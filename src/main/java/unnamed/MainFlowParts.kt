package unnamed

import android.content.Context
import flow.main.MainFlowViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import project.entity.achievement.Achievement
import project.entity.achievement.AchievementProgress

/** The achievements that unlock while the main screen is up, for it to show. */
class AchievementDispatcher : LiveEvent<Achievement>()

/** The main screen's request for a store review. */
object MarketReviewRequest

/**
 * Tells when an achievement unlocks: each enabled one's kept progress ([achievementStore]), once
 * finished, is announced on [events] once; the announced ones are kept on the device.
 */
class AchievementTracker(context: Context, val achievementStore: AchievementManager, val scheduler: Scheduler) {

    private val prefs = context.applicationContext.getSharedPreferences("achievements_shown", Context.MODE_PRIVATE)

    var subscriptions: CompositeDisposable? = null

    val events: PublishSubject<Achievement> = PublishSubject.create()

    fun isShown(achievement: Achievement) = prefs.getBoolean(achievement.name, false)

    fun unlock(achievement: Achievement): Completable = Completable.fromAction {
        prefs.edit().putBoolean(achievement.name, true).apply()
        events.onNext(achievement)
    }
}

/** The achievements' kept progress. */
val AchievementManager.dao: AchievementCollector get() = collector

/** One achievement's kept progress; none kept is none made. */
fun AchievementCollector.observe(achievement: Achievement): Flowable<AchievementProgress> =
    open().map { it.progress()[achievement] ?: AchievementProgress(achievement) }

/** Passes the finished progress. */
class AchievementFilter private constructor() : Predicate<AchievementProgress> {
    override fun test(progress: AchievementProgress) = progress.finished

    companion object {
        @JvmField
        val INSTANCE = AchievementFilter()
    }
}

/** The achievement a progress is of. */
class AchievementMapper private constructor() : Function<AchievementProgress, Achievement> {
    override fun apply(progress: AchievementProgress) = progress.id

    companion object {
        @JvmField
        val INSTANCE = AchievementMapper()
    }
}

/** The main flow's actions, by kind; kind 27 shows an unlocked achievement. */
class MainFlowAction(private val model: MainFlowViewModel, private val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? = when (kind) {
        27 -> model.achievementDispatcher.send(value as Achievement)
        else -> throw IllegalArgumentException("No main flow action of kind $kind")
    }
}
