/*
 * Requests a Trustpilot review link for the signed-in user. It reads the current user through the
 * token provider, which is cast to FirebaseAuthRepository. It then posts a user id, the e-mail and
 * the given name with the ID token as bearer auth. The link field of the response is returned. It
 * returns null when the user is missing or of another type, or when the e-mail is blank.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

class TrustpilotReviewRepository(
    private val client: HttpClient,
    private val tokenProvider: ApiClient,
) : ReviewRepository {

    override suspend fun fetchReviewData(name: String): String? {
        // The cast throws unless tokenProvider is a FirebaseAuthRepository.
        val authRepository = tokenProvider as FirebaseAuthRepository
        val user = authRepository.fetchCurrentUser() as? FlagHolder2 ?: return null
        val email = user.email.takeUnless { it.isBlank() } ?: return null
        // Without a display name, the local part of the e-mail address is used instead
        val userId = user.displayName.takeUnless { it.isBlank() }
            ?: runCatching { email.split("@")[0] }.getOrNull()
            ?: return null

        val response = client.post {
            method = HttpMethod.Post
            url("private/users/review/trustpilot")
            bearerAuth(authRepository.getIdToken())
            setBody(
                ApiDataWrapper(
                    ReviewRequest(
                        userId,
                        email,
                        name
                    )
                )
            )
        }

        // The result is the response's link, which may itself be null.
        return response.bodyData<ReviewResponse>().link
    }
}
