/*
 * Runs at most one view session at a time per instance. collectState builds a session from the
 * factory and binds it into the holder. It then suspends until cancelled. sessionRef holds the Job
 * of the running call, so a newer call can cancel the older one and wait for it to finish.
 */
package unnamed

import android.view.View

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

class CollectingDelegate(
    val view: View,
    val holder: ViewHolderRef,
    val delegate: CoroutineScope,
) : CoroutineScope by delegate {
    /** Job of the session that is currently running, if any. */
    val sessionRef = AtomicReference<Job?>(null)

    /** Starts a new session, cancelling the previous one; never returns normally. */
    suspend fun collectState(factory: InputConnectionFactory): Nothing {
        val createSession = { factory.create(view) }
        val runSession: suspend (Any?) -> Nothing = { session ->
            holder.bind(session)
            awaitCancellation()
        }
        return coroutineScope {
            val job = coroutineContext.job
            // The new session is created before the previous one is cancelled, so the factory runs
            // while the old session may still be bound.
            val session = createSession()
            sessionRef.getAndSet(job)?.cancelAndJoin()
            try {
                runSession(session)
            } finally {
                // The slot is cleared only if it still holds this job, so a newer job that has
                // already replaced it is left in place.
                sessionRef.compareAndSet(job, null)
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext
}
