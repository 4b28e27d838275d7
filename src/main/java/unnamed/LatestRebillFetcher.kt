/*
 * Fetches the latest subscription rebill with a bearer token and maps the response to the domain
 * Rebill. A non-success status yields null, and any exception other than cancellation is caught
 * into Result.failure, so callers get null both when no rebill comes back and when the request
 * fails.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class LatestRebillFetcher(
    private val client: HttpClient, private val auth: AuthRepository
) : DataSource2 {

    override suspend fun fetchLatest(): Rebill? {
        val result: Result<Rebill?> = try {
            val res = client.get("private/subscriptions/rebills/latest") {
                bearerAuth(auth.token())
            }
            val rebill = if (!res.status.isSuccess()) null
            else RestMappers.rebill.map(res.body<RestRebill>()) as Rebill
            Result.success(rebill)
        } catch (e: Throwable) {
            // Rethrows if the coroutine was cancelled
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        return result.getOrNull()
    }

}
