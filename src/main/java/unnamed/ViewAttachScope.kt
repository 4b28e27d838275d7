/*
 * Ties coroutine work to a view and its host, taking its coroutine context from the parent scope.
 * One pending job slot, held in an atomic reference, is shared with each attach task.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewAttachScope(
    @JvmField val view: View,
    @JvmField val owner: ViewHost,
    parentContext: ContextScope,
) : ContextScope {
    @JvmField
    val parentContext: ContextScope = parentContext

    /**
     * The same reference is handed to every AttachTask that dispatchOnce starts.
     */
    @JvmField
    val pendingJob = AtomicReference<Any?>(null)

    suspend fun dispatchOnce(e: AttachRequest): Nothing =
        CoroutineSupport.scoped(
            AttachTask(
                AttachCallback(
                    e, this, 2,
                ), pendingJob, JobStarter(this, null, 4), null, 14,
            ),
        )

    override val coroutineContext: CoroutineContext get() = parentContext.coroutineContext
}
