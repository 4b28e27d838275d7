/*
 * Fetches a quiz chapter and submits answers over HTTP, sending an id token as the bearer
 * credential and the locale as a language tag with each request. Both calls wrap the whole
 * request, including the token fetch, in runCatching, so network, auth or parsing failures surface
 * as null or false rather than exceptions.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class QuizRepository(
    private val httpClient: HttpClient,
    private val api: ApiService,
) : QuizRepositoryPort {
    override suspend fun loadQuiz(
        quizId: String,
        bookIds: List<String>,
        locale: Locale,
    ): Chapter? {
        val dto: RestQuiz? = runCatching {
            httpClient.get("private/quizzes/$quizId") {
                bearerAuth((api as FirebaseAuthWrapper).getIdToken())
                // Book ids go as one comma-joined value, e.g. ["a", "b"] becomes "a,b"; an empty
                // list sends an empty string.
                parameter("bookIDs", bookIds.joinToString(","))
                parameter("locale", locale.toLanguageTag())
            }.call.body<RestQuiz>()
        }
            // Cancellation is rethrown instead of being treated as a failed request.
            .onFailure { coroutineContext.ensureActive() }
            .getOrNull()
        // Null when the request or parsing failed; otherwise the transport object is converted to
        // the domain Chapter.
        return dto?.let { DataMapper.TYPE_15.convert(it) }
    }

    override suspend fun submitAnswers(
        quizId: String,
        answers: ArrayList<AnswerItem>,
        locale: Locale,
    ): Boolean {
        val result: ApiResult<Unit> = runCatching {
            val response = httpClient.post(urlString = "private/quizzes/$quizId/answers") {
                bearerAuth((api as FirebaseAuthWrapper).getIdToken())
                parameter("locale", locale.toLanguageTag())
                // Answers whose entry cannot be built are dropped rather than failing the whole
                // submission.
                setBody(AnswersBody(answers.mapNotNull { answer ->
                    try {
                        AnswerEntry(questionNumber = answer.questionNumber, choiceId = answer.choiceId)
                    } catch (exception: Exception) {
                        null
                    }
                }))
            }
            // Non-success statuses become an error result built from the response instead of
            // throwing.
            if (response.status.isSuccess()) ApiSuccess(response.body<Unit>())
            else ResponseConverter.fromErrorResponse(response)
        }
            // Cancellation is rethrown instead of being treated as a failed request.
            .onFailure { coroutineContext.ensureActive() }
            .getOrElse { ResponseConverter.fromThrowable(it) }
        // Callers learn only whether the submission succeeded; any error details are discarded
        // here.
        return result is ApiSuccess
    }
}
