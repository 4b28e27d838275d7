package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CancellationException

/** The coroutine scope of a service, made in onCreate and cancelled in onDestroy. */
class ServiceScope(override val coroutineContext: CoroutineContext) : CoroutineScope

fun createScope(context: CoroutineContext): ServiceScope = ServiceScope(context)

fun cancelScope(scope: ServiceScope, cause: CancellationException?) = scope.cancel(cause)

/** Starts [block] in the scope; the block is handed the scope. */
fun ServiceScope.launch(block: suspend (Any?) -> Any?): Job = launchJob { block(this) }

object Dispatching {
    /** The dispatcher for work off the main thread, taken on first use. */
    @JvmField
    val lazyDispatcher: Lazy<CoroutineDispatcher> = lazy { Dispatchers.Default }
}
