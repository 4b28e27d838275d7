package unnamed

import com.google.firebase.auth.FirebaseUser
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.asFlow
import org.koin.core.context.GlobalContext
import project.entity.user.GoalState

/** The missions, weekly stats and streak of the signed-in user (the missions backend's, through [MissionRepository]). */
interface MissionSource {
    fun userFlow(): Flow<Any?>

    fun missionsFlow(): Flow<Any?>

    suspend fun fetchDailyMission(): Any?

    suspend fun fetchWeeklyStats(): Any?

    suspend fun fetchStreak(): Any?
}

typealias MissionGateway = MissionSource

/** The missions backend's user endpoints: the day's mission and the streak. */
interface MissionApi {
    suspend fun fetchDailyMission(): Any?

    suspend fun fetchStreak(): StreakStats?
}

/** The missions backend's weekly statistics. */
interface StatsApi {
    suspend fun fetchWeeklyStats(): WeeklyStats?
}

/** The streak the backend counts: its length in days, and its days. */
class StreakStats(val day: Int, val days: List<StreakDay> = emptyList())

/** The week as the backend sums it up: how much to celebrate, 0 to 2. */
class WeeklyStats(val celebrationLevel: Int)

data class StreakState(val streak: StreakStats? = null)

typealias UserProvider = SessionStore

typealias UserProviderImpl = SessionStoreImpl

val SessionStore.users: StateFlow<FirebaseUser?> get() = state

typealias CacheConfig = CacheConfigImpl

/** Where the repositories' shared loads run. */
class CacheConfigImpl(val scope: CoroutineScope)

/** A load's result: its value, or null when it failed. */
class Outcome(val value: Any?)

/** Loads by key: a load asked for while the same key loads waits for that one. */
class CoalescingLoader(private val scope: CoroutineScope) {
    private val running = ConcurrentHashMap<String, Deferred<Outcome>>()

    suspend fun load(key: String, block: suspend () -> Any?): Outcome =
        running.computeIfAbsent(key) {
            scope.async(start = CoroutineStart.LAZY) { Outcome(runCatching { block() }.getOrNull()) }.also { d -> d.invokeOnCompletion { running.remove(key, d) } }
        }.also { it.start() }.await()
}

/** The repository's fetches: kind 0 the day's mission, 1 the weekly stats. */
class FetchLambda(private val kind: Int, unused: Any?, private val repository: MissionRepository) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        if (kind == 0) repository.missionSource.fetchDailyMission() else repository.statsSource.fetchWeeklyStats()
}

class StreakFetch(private val repository: MissionRepository, unused: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.missionSource.fetchStreak()
}

/** Kind 3: the missions of a user, the day's mission fetched anew. */
class MissionLambda(private val kind: Int, unused: Any?, private val repository: MissionRepository) : suspend (Any?) -> Flow<Any?> {
    override suspend fun invoke(user: Any?): Flow<Any?> = flow { emit(repository.fetchDailyMission()) }
}

/** Kind 12: the user's streak. */
class SuspendBlock(unused: Any?, private val repository: MissionRepository, private val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(user: Any?): Any? = repository.fetchStreak()
}

/** Kind 2: the user's weekly stats. */
class RepositoryBlock(private val kind: Byte, unused: Any?, private val repository: MissionRepository) : suspend (Any?) -> Any? {
    override suspend fun invoke(user: Any?): Any? = repository.fetchWeeklyStats()
}

/** Kind 4 keeps the streak; kind 15 the week's celebration level. */
class ViewModelBlock(private val model: StreakViewModel, unused: Any?, private val kind: Byte) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (kind.toInt() == 4) {
            model.mutableStreakState.value = StreakState(value as StreakStats?)
        } else if (value is WeeklyStats) {
            model.streakCountFlow.value = value.celebrationLevel
        }
    }
}

/** The streak screen's collaborators from the container: kind 6 the analytics, 7 the missions. */
class ScopedInstanceFactory(private val owner: Any, private val kind: Byte) : () -> Any {
    override fun invoke(): Any = GlobalContext.get().run {
        if (kind.toInt() == 6) get<Analytics>() else get<MissionSource>()
    }
}

/** The week's goal states of the streak screen: the user's days, today as read and heard so far. */
class StreakGoalsSource(private val userManager: UserManager, private val goalsTracker: GoalsTracker) {
    val updates: Flow<GoalStates>
        get() = combine(userManager.getGoalsState().asFlow(), goalsTracker.goalProgress.asFlow()) { days, today ->
            GoalStates((days + today).associateBy { it.day() })
        }

    private fun GoalState.day() = Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault()).toLocalDate()
}
