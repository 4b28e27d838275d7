/*
 * Requests a token through the API client's auth, awaits the resulting task and checks that it
 * produced a FlagHolder2. It then refreshes the session store and wraps the outcome in a Result.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class TokenFetcher(val apiClient: ApiClient, val flow: SessionStore) : TokenSource {

    override suspend fun fetchToken(correlationId: String): Result<FlagHolder2> {
        return try {
            val client = apiClient as DefaultApiClient
            val task = client.auth.requestToken(correlationId)
            val firebaseUser = client.awaitTask(task)
            // A result that is not a FlagHolder2 throws IllegalStateException, and the catch below
            // turns it into a failure.
            check(firebaseUser is FlagHolder2)

            (flow as DefaultSessionStore).refresh()
            Result.success(firebaseUser)
        } catch (e: Throwable) {
            checkActive(coroutineContext)
            Result.failure(e)
        }
    }
}
