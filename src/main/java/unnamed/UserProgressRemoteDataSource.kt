/*
 * Fetches the signed-in user's daily mission, weekly stats and streaks from private endpoints over
 * Ktor and converts each response into a domain object. Each call builds a new request, asks the
 * TokenProvider for a token, sends a GET, and decodes the body using type info for the matching
 * Rest class. Missions and stats go through their shared mappers, while streaks are converted
 * inline.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

class UserProgressRemoteDataSource(
    val httpClient: HttpClient,
    val remoteApi: TokenProvider
) {

    suspend fun fetchDailyMission():DailyMission{

        val request=HttpRequestBuilder()
        request.url("private/users/missions")
        // Every request carries a fresh ID token.
        request.maybeBearer(remoteApi.getToken())
        // The token is fetched before the request goes out, so each call pays for a token lookup.
        val response=httpClient.get(request)

        // If typeOf fails at runtime, the type info carries only the class, with null for the
        // full type.
        val missionType=try {
            typeOf<RestDailyMission>()
        } catch (e: Throwable) {
            null
        }
        // A null body fails the non-null cast and throws instead of returning a mission.
        val data= response.call.bodyNullable(TypeInfo(RestDailyMission::class, missionType)) as RestDailyMission

        return DailyMissionMapper.shared.toDomain(data)
    }

    suspend fun fetchWeeklyStats(): WeeklyStats {

        val request=HttpRequestBuilder()
        request.url("private/users/stats/weekly")
        request.maybeBearer(remoteApi.getToken())
        val response=httpClient.get(request)

        val statsType=try {
            typeOf<RestWeeklyStats>()
        } catch (e: Throwable) {
            null
        }
        val data= response.call.bodyNullable(TypeInfo(RestWeeklyStats::class, statsType)) as RestWeeklyStats
        return WeeklyStatsMapper.shared.toDomain(data)

    }

    suspend fun fetchStreaks(): StreakStats {

        val request=HttpRequestBuilder()
        request.url("private/users/streaks")
        request.maybeBearer(remoteApi.getToken())
        val response=httpClient.get(request)

        val streakType=try {
            typeOf<RestStreak>()
        } catch (e: Throwable) {
            null
        }
        // The same decoding pattern applies here, with RestStreak as the target type.
        val data= response.call.bodyNullable(TypeInfo(RestStreak::class, streakType)) as RestStreak
        // Days that fail to convert are skipped
        return StreakStats(data.count, data.days.mapNotNull {
            try {
                // For example, a days list of three entries where one is not a RestStreakDay
                // yields two StreakDay values, while count is passed through unchanged.
                val day = it as RestStreakDay
                StreakDay(day.date, day.progress, day.goal)
            } catch (e: Exception) {
                null
            }
        })
    }

}
