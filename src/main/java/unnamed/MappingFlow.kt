/*
 * Each collect call collects the wrapped HotFlow again through a new ForwardingCollector.
 * Operation 0 selects tag 14, and every other operation value selects 15.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects [flow] through a forwarding collector picked by [operation]. **/
class MappingFlow(
    val flow: HotFlow,
    val operation: Byte
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (operation.toInt()) {
            0 -> flow.collect(ForwardingCollector(collector, 14.toByte()))
            else -> flow.collect(ForwardingCollector(collector, 15.toByte()))
        }
    }
}
