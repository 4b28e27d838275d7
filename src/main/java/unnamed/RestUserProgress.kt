package unnamed

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/** The day's mission as the backend sends it (private/users/missions). */
@Serializable
class RestDailyMission(val validUntil: String, val tasks: List<RestDailyMissionTask> = emptyList())

@Serializable
class RestDailyMissionTask(val title: String, val target: Int, val progress: Int, val imageUrl: String = "")

/** The week's statistics as the backend sends them (private/users/stats/weekly). */
@Serializable
class RestWeeklyStats(val celebrationLevel: Int = 0)

/** The user's streak as the backend counts it (private/users/streaks): its days, each with its goal. */
@Serializable
class RestStreak(val count: Int, val days: List<RestStreakDay> = emptyList())

/** One day of the streak: its date (yyyy-MM-dd), the minutes read and the day's goal in minutes. */
@Serializable
class RestStreakDay(val date: String, val progress: Int, val goal: Int)

/** A day of the streak in the app. */
class StreakDay(val date: String, val progress: Int, val goal: Int)

class DailyMissionMapper {
    fun toDomain(rest: RestDailyMission) =
        DailyMission(Instant.parse(rest.validUntil), rest.tasks.map { DailyMissionTask(it.title, it.target, it.progress, it.imageUrl) })

    companion object {
        val shared = DailyMissionMapper()
    }
}

class WeeklyStatsMapper {
    fun toDomain(rest: RestWeeklyStats) = WeeklyStats(rest.celebrationLevel)

    companion object {
        val shared = WeeklyStatsMapper()
    }
}
