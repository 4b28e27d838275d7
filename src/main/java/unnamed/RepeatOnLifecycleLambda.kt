/*
 * Registers an observer that is given the launch event for the state, cancelEvent and the
 * continuation, then suspends until that continuation resumes. On any exit it cancels any launched
 * job and removes the observer. A lifecycle already DESTROYED returns at once.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

suspend fun Lifecycle.repeatOnLifecycleLambda(
    state: Lifecycle.State,
    context: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    if (currentState === Lifecycle.State.DESTROYED) {
        return
    }
    // The refs let the callback publish the job and the observer, so both cleanup paths can reach
    // them.
    val launchedJob = Ref.ObjectRef<Job?>()
    val observer = Ref.ObjectRef<LifecycleObserver?>()
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            // event on which the block gets launched
            val event: Lifecycle.Event? = when (state.ordinal) {
                2 -> Lifecycle.Event.ON_CREATE
                3 -> Lifecycle.Event.ON_START
                4 -> Lifecycle.Event.ON_RESUME
                else -> null
            }
            val cancelEvent = LifecycleStateFactory.downFrom(state)
            val lifecycleObserver = LifecycleObserverLambda(
                event,
                launchedJob,
                context,
                cancelEvent,
                continuation,
                CacheLock(),
                block
            )
            observer.element = lifecycleObserver
            addObserver(lifecycleObserver)
        }
    } catch (e: Throwable) {
        launchedJob.element?.cancel(null)
        observer.element?.let {
            removeObserver(it)
        }
        throw e
    }

    launchedJob.element?.cancel(null)
    observer.element?.let { removeObserver(it) }
}
