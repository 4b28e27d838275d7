/*
 * Wraps an upstream flow so that every collect sends its values through a TaggedFlowCollector
 * holding the downstream collector, the handler and a normalised tag. Each collect subscribes to
 * the upstream again.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaggedCollectorFlow(
    val upstream: Flow<Any?>,
    val handler: TaggedFlowHandler,
    val tag: Byte
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Tags other than 0, 1 and 2 are handed on as 3.
        val collectorTag: Byte = when (tag.toInt()) {
            0, 1, 2 -> tag
            else -> 3
        }
        upstream.collect(TaggedFlowCollector(collector, handler, collectorTag))
    }
}
