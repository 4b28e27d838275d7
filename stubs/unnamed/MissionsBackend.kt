/*
 * Stand-in for the missions backend (the user's daily mission, weekly stats and streak). The
 * backend can't be had here: every fetch fails as an unreachable server would, so the callers'
 * error paths run.
 */
package unnamed

import java.io.IOException

class MissionsBackend : MissionApi, StatsApi {
    override suspend fun fetchDailyMission(): Any? = throw IOException("The missions backend is not available")

    override suspend fun fetchStreak(): StreakStats? = throw IOException("The missions backend is not available")

    override suspend fun fetchWeeklyStats(): WeeklyStats? = throw IOException("The missions backend is not available")
}
