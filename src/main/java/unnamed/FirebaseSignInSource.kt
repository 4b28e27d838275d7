/*
 * Signs in by email and password, awaits the user, then stores a token and refreshes the session
 * store, returning a Result.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class FirebaseSignInSource(
    private val firebaseHolder: ApiClient,
    private val tokenStore: TokenStore,
    private val mapper: SessionStore
) : SignInSource {

    override suspend fun signIn(credentials: Credentials): Result<FlagHolder2> = try {
        val task = firebaseHolder.getAuth()
            .signInWithEmailAndPassword(credentials.email, credentials.password)
        val user = firebaseHolder.awaitUser(task)
        // Any other user type throws IllegalStateException, which the catch below returns as a
        // failure.
        check(user is FlagHolder2)
        withScope {
            tokenStore.fetchAndStoreToken()
            mapper.refresh()
        }
        Result.success(user)
    } catch (t: Throwable) {
        coroutineContext.checkActive()
        Result.failure(t)
    }
}
