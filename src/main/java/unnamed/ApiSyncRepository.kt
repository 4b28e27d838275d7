/*
 * Turns remote auth calls into local state and sign-in outcomes. recordSyncIfAllowed stores the
 * current time in lastSyncState only when email verification succeeds, and that flow starts at 0,
 * not null. refreshWithResult maps the sign-in result's outcome code 0, 1 or 2 to
 * needs-verification, failure, or a token fetched from localStore.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ApiSyncRepository(
    val remoteSource: AuthRepository,
    val localStore: TokenStore
) : SyncRepository {

    val lastSyncState = MutableStateFlow<Long?>(0L)

    val lastSyncStateFlow: StateFlow<Long?> = lastSyncState.asStateFlow()

    suspend fun recordSyncIfAllowed(email: String): Boolean {
        val code = remoteSource.verifyEmailCode(email)
        if (code) {
            val now = System.currentTimeMillis()
            lastSyncState.value = now
        }
        return code
    }

    suspend fun refreshWithResult(email: String, password: String): Any {
        val result = remoteSource.signIn(email, password)
        return when (signInOutcome(result)) {
            0 -> SignInNeedsVerification
            1 -> SignInFailure
            // A failed token fetch becomes SignInFailure instead of throwing.
            2 -> localStore.fetchToken((result as SignInSuccess).token).fold(
                onSuccess = { AuthSuccess(it) },
                onFailure = { SignInFailure }
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
