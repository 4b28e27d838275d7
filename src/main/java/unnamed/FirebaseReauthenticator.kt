/*
 * Reauthenticates with a credential built from the given data and reports the outcome as a Result.
 * Unregistered FlagHolder2 users first go through a separately obtained FirebaseAuth instance,
 * falling back to a plain sign-in on AuthFailure; all other users sign in directly. On success the
 * session store is notified.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class FirebaseReauthenticator(
    private val auth: AuthRepository, private val analytics: UserStore,
    private val session: SessionStore
) : ApiClient {

    override suspend fun reauthenticate(data: AuthResult2): Result<FlagHolder2> = try {
        val user = auth.fetchCurrentUser()
        val result = if (user !is FlagHolder2 || user.isRegistered) {
            auth.awaitUser(auth.getAuth().e(data.toCredential()))
        } else {
            try {
                val currentUser = auth.requireCurrentUser()
                auth.awaitUser(
                    FirebaseAuth.getInstance(ut4.e(currentUser.c)).h(currentUser, data.toCredential())
                )
            } catch (e: AuthFailure) {
                // Falls back to signing in with the credential
                auth.awaitUser(auth.getAuth().e(data.toCredential()))
            }
        }
        // A failed check throws IllegalStateException, which the outer catch turns into
        // Result.failure.
        check(result is FlagHolder2)
        coroutineScope { session.onReauthenticated() }
        Result.success(result)
    } catch (e: Throwable) {
        // Rethrows if the coroutine was cancelled
        coroutineContext.ensureActive()
        Result.failure(e)
    }

}
