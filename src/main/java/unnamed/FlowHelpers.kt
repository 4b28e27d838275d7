package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** Flow operators for callers that name them as statics. */
object FlowHelpers {
    /** The first value of [flow]; null when it ends without one. */
    @JvmStatic
    suspend fun firstValue(flow: Flow<*>): Any? = flow.firstOrNull()
}
