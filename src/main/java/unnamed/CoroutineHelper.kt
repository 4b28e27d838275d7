package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

/** kotlinx.coroutines' helpers for callers that name them as statics. */
object CoroutineHelper {
    /** Throws the cancellation of [context]'s job, when it is cancelled. */
    @JvmStatic
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}
