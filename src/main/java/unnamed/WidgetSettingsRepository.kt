/*
 * Sends requests to the private home endpoints, each with a bearer token taken from gateway for
 * that request. The first method posts a change to a widget's visibility and reduces the outcome
 * to a Boolean. The second fetches home settings for a locale and a set of optional flags, and
 * returns the raw body only when it is framed like a JSON object.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Calls the private home endpoints, authorized with a bearer token from [gateway].
 */
class WidgetSettingsRepository(
    private val client: HttpClient,
    private val gateway: ApiClient
) : HomeRemoteDataSource {

    /**
     * Returns true only when the outcome becomes ApiSuccess. Non-2xx statuses go through
     * ResponseConverter.fromResponse and thrown errors go through fromThrowable, so the caller
     * sees no details.
     */
    suspend fun updateWidgetVisibility(
        widgetType: String,
        operation: String
    ): Boolean {
        val result = try {
            val response = client.post {
                method = HttpMethod.Post
                url("private/home/widgets/visibility")
                bearerAuth(gateway.getIdToken())

                val jsonBody = """{"widgetType":"$widgetType","operation":"$operation"}"""

                // The body is sent as prebuilt text with an explicit JSON content type.
                setBody(
                    TextContent(
                        text = jsonBody.trimIndent(),
                        contentType = ContentType.Application.Json
                    )
                )
            }

            Result.success(
                if (response.status.isSuccess()) {
                    // The success body is read as Unit, so its content is discarded.
                    ApiSuccess(response.body<Unit>())
                } else {
                    ResponseConverter.fromResponse(response)
                }
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown instead of being reported as a failed call
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // Any failure other than cancellation is converted by fromThrowable and so yields false.
        return result.getOrElse { ResponseConverter.fromThrowable(it) } is ApiSuccess
    }

    /**
     * Nullable arguments are left out of the query, because Ktor's parameter appends nothing for
     * null.
     */
    suspend fun buildHomeSettingsJson(
        locale: Locale,
        access: String?,
        hideShorts: Boolean?,
        showManageRecommendations: Boolean?,
        showDailyMicrolearnings: Boolean?,
        showCollections: Boolean?,
        showRecap: Boolean?,
        showSpecialPromotions: Boolean?,
        showLearningPlan: Boolean?,
        learningPlanWidgetSupportedVersion: String?,
        showNewReleases: Boolean?,
        showSearchBar: Boolean?,
        showNewYearQuiz: Boolean?,
        showAudiocasts: Boolean?,
        showInfographicsUpsell: Boolean?,
        showAITutor: Boolean?,
        hasInteractedAITutor: Boolean?,
        showPromoBannerLinkedIn: Boolean?
    ): String? {
        val response = client.get {
            url("private/home")
            // Non-2xx responses throw to the caller here instead of being inspected, so the body
            // is read only on success.
            expectSuccess = true
            bearerAuth(gateway.getIdToken())

            // For example, Locale.US is sent as en-US.
            parameter("locale", locale.toLanguageTag())
            parameter("access", access)
            parameter("hideShorts", hideShorts)
            parameter("showManageRecommendations", showManageRecommendations)
            parameter("showDailyMicrolearnings", showDailyMicrolearnings)
            parameter("showCollections", showCollections)
            parameter("showRecap", showRecap)
            parameter("showSpecialPromotions", showSpecialPromotions)
            parameter("showLearningPlan", showLearningPlan)
            parameter("learningPlanWidgetSupportedVersion", learningPlanWidgetSupportedVersion)
            parameter("showNewReleases", showNewReleases)
            parameter("showSearchBar", showSearchBar)
            parameter("showNewYearQuiz", showNewYearQuiz)
            parameter("showAudiocasts", showAudiocasts)
            parameter("showInfographicsUpsell", showInfographicsUpsell)
            parameter("showAITutor", showAITutor)
            parameter("hasInteractedAITutor", hasInteractedAITutor)
            parameter("showPromoBannerLinkedIn", showPromoBannerLinkedIn)
        }
        val body = response.body<String>()

        val json = body.trim()
        // This checks only the first and last brace and does not parse. A body of "  {"a":1}\n"
        // trims to {"a":1} and passes. An array or an empty body takes the failure branch.
        return if (json.startsWith('{') && json.endsWith('}')) json else {
            // The failure message carries the body as shortened by truncate with 200. If fail
            // returns, the caller gets null.
            Assertions.fail("Not JSON: " + truncate(200, json))
            null
        }
    }

}
