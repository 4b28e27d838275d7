package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal class FirebaseSignInRepository(
    private val authClient: ApiService,
    private val sessionStore: SessionStore,
) : SignInRepository {

    override suspend fun signIn(credentials: Credentials): Result<AuthResult.Success> = try {
        val current = authClient.getCurrentUser()
        // A signed-in, anonymous user gets the credential linked; anyone else gets a new email
        // and password account.
        val user = if (current is AuthResult.Success && current.anon) {
            with(authClient) {
                requireCurrentUser().linkWithCredential(credentials.toCredential()).await()
            }
        } else {
            with(authClient) {
                auth.createUserWithEmailAndPassword(credentials.email, credentials.password).await()
            }
        }

        // A non-success result throws here, so it ends as Result.failure, and the session store is
        // not updated.
        check(user is AuthResult.Success)
        sessionStore.update()
        Result.success(user)
    } catch (e: Throwable) {
        // Cancellation is rethrown instead of being wrapped into a failure.
        coroutineContext.ensureActive()
        Result.failure(e)
    }
}
