/*
 * Fetches general and goal-based recommendations through Ktor GET requests that send an optional
 * bearer token, a locale tag and a version parameter. The goal request adds a comma-joined goals
 * parameter only when the list is not empty, and turns the response list into a
 * goal-to-recommendation map.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.util.Locale

public class RecommendationsRepository public constructor(retrofitCreator: HttpClient, authApi: ApiService) : RecommendationsSource {
    private val retrofitCreator: HttpClient = retrofitCreator
    private val authApi: ApiService = authApi
    public suspend fun fetchGoalRecommendations(
        goalBasedVersion: String,
        goals: List<String>,
        locale: Locale,
    ): Map<String, String> {
        val response = this.retrofitCreator.get("private/users/goals/recommendations") {
            maybeBearer(authApi.getIdToken())
            parameter("locale", locale.toLanguageTag())
            parameter("goalBasedRecommendationsVersion", goalBasedVersion)
            // An empty list leaves the parameter out entirely rather than sending an empty value.
            if (!goals.isEmpty()) {
                parameter("goals", goals.joinToString(","))
            }
        }
        // associateBy keeps the last entry for a repeated goal, so duplicates in the response
        // collapse to one key.
        return response.body<List<RestGoalRecommendation>>().associateBy({ it.goal }, { it.recommendation })
    }
    public suspend fun fetchRecommendations(
        generalVersion: String,
        locale: Locale,
    ) = this.retrofitCreator.get("private/users/recommendations") {
        maybeBearer(authApi.getIdToken())
        parameter("locale", locale.toLanguageTag())
        parameter("generalRecommendationsVersion", generalVersion)
    }.body<RestRecommendations>().recommendations
}
