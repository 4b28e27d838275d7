package unnamed

import kotlin.reflect.typeOf

class UserProgressRemoteDataSource(
    val httpClient: WebClient,
    val remoteApi: ApiService
) : ProgressSource {

    override suspend fun fetchDailyMission():DailyMission{

        val request=RequestBuilder()
        UrlPaths.appendPath(request.url, "private/users/missions")
        // Every request carries a fresh ID token. remoteApi must be a TokenApiService, or the cast
        // throws.
        Preconditions.authorize(request, (remoteApi as TokenApiService).getIdToken())
        val statement=RequestSupport.prepare(request, HttpMethods.GET, request, httpClient)
        val response=statement.execute()

        // If typeOf fails at runtime, the descriptor carries only the class, with null for the
        // full type.
        val missionType=try {
            typeOf<RestDailyMission>()
        } catch (e: Throwable) {
            null
        }
        // A null body fails this non-null cast with an exception instead of returning null.
        val data= response.call.bodyNullable(TypeDescriptor(RestDailyMission::class, false, missionType)) as RestDailyMission

        return DailyMissionMapper.shared.toDomain(data)
    }

    override suspend fun fetchWeeklyStats(): WeeklyStats {

        val request=RequestBuilder()
        UrlPaths.appendPath(request.url, "private/users/stats/weekly")
        Preconditions.authorize(request, (remoteApi as TokenApiService).getIdToken())
        val statement=RequestSupport.prepare(request, HttpMethods.GET, request, httpClient)
        val response=statement.execute()

        val statsType=try {
            typeOf<RestWeeklyStats>()
        } catch (e: Throwable) {
            null
        }
        val data= response.call.bodyNullable(TypeDescriptor(RestWeeklyStats::class, false, statsType)) as RestWeeklyStats
        return WeeklyStatsMapper.shared.toDomain(data)

    }

    override suspend fun fetchStreaks(): StreakStats {

        val request=RequestBuilder()
        UrlPaths.appendPath(request.url, "private/users/streaks")
        Preconditions.authorize(request, (remoteApi as TokenApiService).getIdToken())
        val statement=RequestSupport.prepare(request, HttpMethods.GET, request, httpClient)
        val response=statement.execute()

        val streakType=try {
            typeOf<RestStreak>()
        } catch (e: Throwable) {
            null
        }
        val data= response.call.bodyNullable(TypeDescriptor(RestStreak::class, false, streakType)) as RestStreak
        // Days that fail to convert are skipped
        return StreakStats(data.count, data.days.mapNotNull {
            // A day that is not a RestStreakDay is dropped, as is any day that throws while
            // converting. The list can then be shorter than count, which is passed on as received.
            try {
                val day = it as RestStreakDay
                StreakDay(day.date, day.progress, day.goal)
            } catch (e: Exception) {
                null
            }
        })
    }

}
