package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import project.entity.book.Format
import project.entity.user.GoalState

/**
 * Counts today's reading and listening time toward the user's daily goal. Time runs from
 * startTracking to stopTracking of a format; today's count is kept across launches and starts
 * again at zero the next day.
 */
class GoalsTracker(context: Context, private val userRepository: UserRepository) {

    private val prefs = context.applicationContext.getSharedPreferences("goals", Context.MODE_PRIVATE)

    private val today = BehaviorSubject.createDefault(current(stored()))

    private val activity = PublishSubject.create<GoalState>()

    private val running = ConcurrentHashMap<Format, Long>()

    init {
        // A goal the backend sends for the user counts from then on.
        userRepository.observeUser().skip(1).subscribe { refreshGoal() }
    }

    @Synchronized
    private fun refreshGoal() = today.onNext(current(today.value))

    private fun stored(): GoalState? = try {
        prefs.getString(KEY_TODAY, null)?.let { gson.fromJson(it, GoalState::class.java) }
    } catch (unreadable: JsonParseException) {
        null
    }

    /** Today's state: the stored one while it is still today, with the user's current goal. */
    private fun current(state: GoalState?): GoalState {
        val goal = userRepository.currentUser().goalMillis
        val day = StartOfDay.today()
        val kept = state?.takeIf { it.date == day } ?: GoalState(date = day)
        return if (goal > 0) kept.copy(goalMillis = goal) else kept
    }

    /** Today's goal and progress, at each change. */
    val goalProgress: Observable<GoalState> = today.distinctUntilChanged()

    val goals: Observable<GoalState> = goalProgress

    val progress: Observable<GoalState> = goalProgress

    val goalEvents: Observable<GoalState> = goalProgress

    /** Today's state while the goal is started but not reached. */
    val isGoalInProgress: Observable<GoalState> = goalProgress.filter { it.inProgress() && !it.achieved() }

    /** Today's state each time reading or listening time is added. */
    val hasNewActivity: Observable<GoalState> = activity

    fun observeGoals(): Flowable<GoalState> = goalProgress.toFlowable(BackpressureStrategy.LATEST)

    fun startTracking(format: Format) {
        running.putIfAbsent(format, System.currentTimeMillis())
    }

    fun stopTracking(format: Format) {
        val start = running.remove(format) ?: return
        add(System.currentTimeMillis() - start)
    }

    @Synchronized
    private fun add(millis: Long) {
        val base = current(today.value)
        val next = base.copy(progressMillis = base.progressMillis + millis.coerceAtLeast(0))
        prefs.edit().putString(KEY_TODAY, gson.toJson(next)).apply()
        today.onNext(next)
        activity.onNext(next)
    }

    private companion object {
        const val KEY_TODAY = "today"
        val gson = Gson()
    }
}
