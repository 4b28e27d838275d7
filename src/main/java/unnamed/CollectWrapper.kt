/*
 * Exposes the shared store as a Flow, wrapping each collector before subscribing: kind 0 uses hq1,
 * kind 1 uses yab with 2, and any other kind uses yab with 3.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectWrapper(@JvmField val source: SharedStateStore, @JvmField val kind: Byte) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0.toByte() -> source.collect(hq1(collector, 0))
            1.toByte() -> source.collect(yab(collector, 2))
            else -> source.collect(yab(collector, 3))
        }
    }
}
