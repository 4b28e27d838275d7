/*
 * Wraps a MutableValueState and a coroutine context as a StateProducerScope, forwarding all state
 * members to delegate.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class CoroutineStateWrapper(
    @JvmField val delegate: MutableValueState,
    override val coroutineContext: CoroutineContext
) : StateProducerScope, MutableValueState by delegate {

    // Suspends until cancelled, then runs onDispose
    suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            // The empty block never resumes, so only cancellation exits, and finally then calls
            // onDispose.
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}
