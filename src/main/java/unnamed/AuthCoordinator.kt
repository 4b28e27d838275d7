/*
 * Serializes authorization work on one mutex. runWithLock waits for the lock, while authorize
 * gives up at once if the lock is held. isInProgress is true only while authorize is running its
 * block.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

class AuthCoordinator(
    private val authSource: ApiService,
) {

    private val mutex = Mutex()
    private val inProgressState = MutableStateFlow(false)

    val isInProgress: StateFlow<Boolean> = inProgressState.asStateFlow()

    suspend fun <T> runWithLock(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun authorize(block: suspend () -> Result<Any?>): AuthResult {
        // tryLock does not suspend, so a concurrent runWithLock or authorize call makes this
        // return ManualInProgress immediately.
        if (!mutex.tryLock()) {
            return SkippedResult(AuthStatus.ManualInProgress)
        }
        try {
            // The signed-in check runs while holding the lock. Even on this early return, the
            // finally block resets the flag and releases the lock.
            if ((authSource as ApiServiceImpl).authState() is SignedIn) {
                return SkippedResult(AuthStatus.AlreadyAuthorized)
            }
            inProgressState.value = true
            return CompletedResult(block())
        } finally {
            inProgressState.value = false
            mutex.unlock(null)
        }
    }

}
