package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * [upstream] with its errors handed to [action] (kotlinx.coroutines' catch): the action gets the
 * collector and the error, and may emit in its place. Kind 1 is the only kind the callers use.
 */
class CatchingFlow(
    private val upstream: Flow<*>,
    private val action: Function3<*, *, *, *>,
    private val kind: Int,
) : Flow<Any?> {
    constructor(upstream: Flow<*>, action: Function3<*, *, *, *>) : this(upstream, action, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.catch(action as suspend FlowCollector<Any?>.(Throwable) -> Unit).collect(collector)
    }
}
