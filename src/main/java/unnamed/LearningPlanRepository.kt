/*
 * Loads learning plans from a REST backend and selects one, turning each REST body into a domain
 * entity through the Rest mappers. Each call builds a j36 request, sets its path, ID token and
 * locale, sends it through m30 with the injected dataStore, and decodes the body with a ume
 * descriptor built from the KClass and a typeOf result. fetchLearningPlans and selectLearningPlan
 * catch thrown failures, while the two single-plan fetches let exceptions reach the caller.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

internal class LearningPlanRepository constructor(
    private val dataStore: g16,
    private val userIdProvider: IdTokenProvider,
) : LearningPlanDataSource {
    // Adds the ID token and the default query parameters to the request.
    private suspend fun j36.saveDefaultPreferences(locale: Locale) {
        e(userIdProvider.getIdToken())
        v(LOCALE_PARAMETER, locale.toLanguageTag())
        // Quizzes, videos and shorts are turned off, while plan-level recap and after-summary
        // activities are turned on; both single-plan fetches send this same set.
        v(SHOW_QUIZZES_PARAMETER, false)
        v(SHOW_VIDEOS_PARAMETER, false)
        v(SHOW_SHORTS_PARAMETER, false)
        v(SHOW_PLAN_LEVEL_RECAP_PARAMETER, true)
        v(SHOW_AFTER_SUMMARY_ACTIVITIES_PARAMETER, true)
    }

    /**
     * Sends only the token and locale, with none of the show flags. Any failure, including a token
     * error or a failed cast, becomes Result.failure and is then replaced by a default-constructed
     * RestLearningPlans, so the caller never sees that exception.
     */
    override suspend fun fetchLearningPlans(
        locale: Locale
    ) = run {
        val result = try {
            val request = j36()
                .apply {
                    a.c("private/users/learning-plans")
                    e(userIdProvider.getIdToken())
                    v(LOCALE_PARAMETER, locale.toLanguageTag())
                }
            request.d(s26.b_2)
            val response = m30(request, dataStore).E()
            // A typeOf failure is swallowed, and the descriptor is then built from the class with
            // a null type.
            val responseType = try {
                typeOf<RestLearningPlans>()
            } catch (exception: Throwable) {
                null
            }
            Result.success(
                response.A().a(ume(RestLearningPlans::class, false, responseType)) as RestLearningPlans
            )
        } catch (exception: Throwable) {
            // Runs for each caught exception before it is wrapped; if q throws, that exception
            // leaves the method instead of the fallback.
            coroutineContext.q()
            Result.failure(exception)
        }
        // Falls back to a default RestLearningPlans when the request fails.
        RestLearningPlansMapper.asDomainEntity(result.getOrDefault(RestLearningPlans()))
    }

    /**
     * Nothing is caught here, so request, decoding or cast errors propagate. The id goes after the
     * trailing slash, so id 42 requests private/users/learning-plans/42.
     */
    override suspend fun fetchLearningPlan(
        learningPlanId: String,
        locale: Locale,
    ) = run {
        val request = j36()
            .apply {
                a.c("${LEARNING_PLAN_PATH}${learningPlanId}")
                saveDefaultPreferences(locale)
            }
        request.d(s26.b_2)
        val response = m30(request, dataStore).E()
        val responseType = try {
            typeOf<RestLearningPlan>()
        } catch (exception: Throwable) {
            null
        }
        val restLearningPlan =
            response.A().a(ume(RestLearningPlan::class, false, responseType)) as RestLearningPlan
        RestLearningPlanMapper.asDomainEntity(restLearningPlan)
    }

    /**
     * Follows the same flow as fetchLearningPlan but uses the fixed selected path, and errors
     * propagate the same way.
     */
    override suspend fun fetchSelectedLearningPlan(
        locale: Locale,
    ) = run {
        val request = j36()
            .apply {
                a.c(SELECTED_LEARNING_PLAN_PATH)
                saveDefaultPreferences(locale)
            }
        request.d(s26.b_2)
        val response = m30(request, dataStore).E()
        val responseType = try {
            typeOf<RestLearningPlan>()
        } catch (exception: Throwable) {
            null
        }
        val restLearningPlan =
            response.A().a(ume(RestLearningPlan::class, false, responseType)) as RestLearningPlan
        RestLearningPlanMapper.asDomainEntity(restLearningPlan)
    }

    override suspend fun selectLearningPlan(
        learningPlanId: String,
    ): Boolean {
        val result = try {
            val request = j36().apply {
                d(s26.d)
                a.c("private/users/learning-plans")
                e(userIdProvider.getIdToken())
                d = SelectLearningPlanBody(
                    learningPlanId = learningPlanId,
                )
                val bodyType = try {
                    typeOf<SelectLearningPlanBody>()
                } catch (exception: Throwable) {
                    null
                }
                c(ume(SelectLearningPlanBody::class, false, bodyType))
            }
            request.d(s26.d)
            val response = m30(request, dataStore).E()
            // When response.f().s() holds, the body is decoded as Unit and wrapped in ApiSuccess;
            // otherwise responseToErrorResult turns the response into the result.
            val apiResult = if (response.f().s()) {
                val responseType = try {
                    typeOf<Unit>()
                } catch (exception: Throwable) {
                    null
                }
                val unit = response.A().a(ume(Unit::class, false, responseType)) as Unit
                ApiSuccess(unit)
            } else {
                responseToErrorResult(response)
            }
            Result.success(apiResult)
        } catch (exception: Throwable) {
            coroutineContext.q()
            Result.failure(exception)
        }
        // Thrown failures go through throwableToErrorResult. The method returns true only for
        // ApiSuccess, so every returned or thrown error gives false.
        val apiResult = result.getOrElse { throwableToErrorResult(it) }
        return apiResult is ApiSuccess<*>
    }

    companion object {
        /**
         * Single-plan requests append an id to this path, while the list and select requests use
         * the same path without the trailing slash.
         */
        private const val LEARNING_PLAN_PATH = "private/users/learning-plans/"
        private const val SELECTED_LEARNING_PLAN_PATH = "private/users/learning-plans/selected"
        private const val LOCALE_PARAMETER = "locale"
        private const val SHOW_QUIZZES_PARAMETER = "showQuizzes"
        private const val SHOW_VIDEOS_PARAMETER = "showVideos"
        private const val SHOW_SHORTS_PARAMETER = "showShorts"
        private const val SHOW_PLAN_LEVEL_RECAP_PARAMETER = "showPlanLevelRecap"
        private const val SHOW_AFTER_SUMMARY_ACTIVITIES_PARAMETER = "showAfterSummaryActivities"
    }
}
