/*
 * Calls a backend for single sign-on, the team profile and onboarding settings, plus two outside
 * endpoints that check an email address and post to a webhook. Private paths attach the session's
 * ID token as a bearer header, and public paths send none. Response bodies are mapped into domain
 * types, while status codes and failures are folded into result values, booleans or defaults.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class AuthApiClient(
	private val httpClient: HttpClient,
	private val session: AuthenticatedSession,
) : AuthApi {

	override suspend fun getSsoAuthToken(code: String): String {
		// The SSO code goes as a query parameter, and only the token taken from the response body
		// is returned.
		return httpClient.get("public/auth/sso/callback") {
			parameter("code", code)
		}.body<RestB2BSsoAuthTokenResponse>().token()
	}

	override suspend fun getTeamProfile(): TeamProfile {
		val response = httpClient.get("private/teams/profile") {
			// The token is read from the session on every call, so each request uses the token
			// current at that moment.
			bearerAuth(session.getIdToken())
		}
		return TeamProfileEntityMapper2.mapEntity(response.body<RestB2BTeamProfile>())
	}

	override suspend fun getSsoUrls(email: String, redirectUrl: String): SsoUrlsResult {
		val response = httpClient.get("public/auth/sso/urls") {
			parameter("email", email)
			parameter("redirectURL", redirectUrl)
		}
		// Only an exact 200 yields a token; 404 means no SSO is set up, and any other status, even
		// another 2xx such as 201, becomes an error.
		return when (response.status) {
			HttpStatusCode.OK -> {
				SsoUrlsSuccess(response.body<RestB2BSsoCodeResponse>().token())
			}

			HttpStatusCode.NotFound -> {
				SsoUrlsNotFound
			}

			else -> {
				SsoUrlsError
			}
		}
	}

	override suspend fun verifyEmail(email: String): Boolean {
		val verification = httpClient.post("https://business.example/app/api/verify-email") {
			setBody(VerifyEmailRequest(email))
		}.body<VerifyEmailResponse>()

		// the check must succeed and the address must be either valid or accepted by a catch-all domain
		return verification.success == true &&
				verification.result?.status == "success" &&
				(verification.result?.reason == "valid" ||
						verification.result?.reason == "catchall")
	}

	override suspend fun postZapierHook(email: String, firstName: String): Boolean {
		// Non-success statuses and thrown failures both end up as a non-ApiSuccess result, so this
		// method returns false.
		val result = try {
			val response = httpClient.post("https://hooks.zapier.com/hooks/catch/YOUR_ACCOUNT_ID/YOUR_HOOK_ID") {
				setBody(ZapierBody(fields = ZapierFields(email, firstName)))
			}
			if (response.status.isSuccess()) {
				ApiSuccess(response.body<Unit>())
			} else {
				resultFromErrorResponse(response)
			}
		} catch (e: Throwable) {
			// If the coroutine was cancelled, this rethrows so cancellation isn't turned into a
			// false result.
			coroutineContext.ensureActive()
			resultFromThrowable(e)
		}
		return result is ApiSuccess<*>
	}

	override suspend fun getOnboardingConfiguration(): OnboardingConfiguration {
		val onboardingConfigurationResponse = try {
			httpClient.post("private/onboarding/configuration/get") {
				bearerAuth(session.getIdToken())
				setBody(RestRequestWrapper(OnboardingConfigRequest()))
			}.body<RestB2BOnboardingConfigurationResponse>()
		} catch (e: Throwable) {
			// Any other failure falls back to a default-constructed response, which the mapper
			// turns into a configuration.
			coroutineContext.ensureActive()
			RestB2BOnboardingConfigurationResponse()
		}

		return OnboardingConfigurationMapper.mapEntity(onboardingConfigurationResponse)
	}
}
