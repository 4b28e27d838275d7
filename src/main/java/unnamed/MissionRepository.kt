/*
 * Provides mission, weekly stats and streak data for the current user by combining three sources.
 * The user stream is mapped and passed through distinctValues, and the missions stream is switched
 * onto it. Each fetch goes through one shared loader under a fixed string key, and its result is
 * unwrapped from Outcome.value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class MissionRepository(
    @JvmField val missionSource: MissionApi,
    @JvmField val statsSource: StatsApi,
    @JvmField val userSource: UserProvider,
    config: CacheConfig,
) : MissionGateway {

    /**
     * One loader per repository, built on the scope taken from the cache configuration; all three
     * fetches share it.
     */
    @JvmField
    val store = CoalescingLoader((config as CacheConfigImpl).scope)

    override fun userFlow(): Flow<Any?> {
        val users = (userSource as UserProviderImpl).users
        return users.map { it?.uid }.distinctUntilChanged()
    }

    override fun missionsFlow(): Flow<Any?> =
        userFlow().flatMapLatest(MissionLambda(3, null, this)).distinctUntilChanged()

    override suspend fun fetchDailyMission(): Any? =
        (store.load(
            "dailyMission", FetchLambda(0, null, this),
        ) as Outcome).value

    override suspend fun fetchWeeklyStats(): Any? =
        (store.load(
            "weeklyStats", FetchLambda(1, null, this),
        ) as Outcome).value

    override suspend fun fetchStreak(): Any? =
        (store.load(
            "streak",
            StreakFetch(
                this,
                null,
            ),
        ) as Outcome).value
}
