/*
 * A Flow whose collect wraps the downstream collector according to kind, then collects upstream
 * through that wrapper. Every collect call starts a fresh collection of upstream. Kinds 0 to 8
 * each pick a fixed wrapper type and integer, and any other kind falls back to OperatorCollector
 * with 4.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlow2(
    private val upstream: ConfigSource2,
    private val kind: Byte,
) : Flow<Any?> {

    /**
     * Kind 0 uses TaggedCollector, 1 to 4 use FlowMapper, and 5 to 8 use CaseMapEmitter. The
     * integer is passed to the wrapper unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(TaggedCollector(collector, 14))
            1 -> upstream.collect(FlowMapper(collector, 5))
            2 -> upstream.collect(FlowMapper(collector, 9))
            3 -> upstream.collect(FlowMapper(collector, 10))
            4 -> upstream.collect(FlowMapper(collector, 12))
            5 -> upstream.collect(CaseMapEmitter(collector, 7))
            6 -> upstream.collect(CaseMapEmitter(collector, 18))
            7 -> upstream.collect(CaseMapEmitter(collector, 20))
            8 -> upstream.collect(CaseMapEmitter(collector, 26))
            else -> upstream.collect(OperatorCollector(collector, 4))
        }

    }
}
