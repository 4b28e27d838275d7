package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

/**
 * [upstream] with [action] run on each value before it is passed on (kotlinx.coroutines' onEach,
 * kind 3): the action is a suspend function of the value.
 */
class OnEachFlow(
    private val upstream: Flow<*>,
    private val action: Function2<*, *, *>,
    private val kind: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).onEach(action as suspend (Any?) -> Unit).collect(collector)
    }
}
