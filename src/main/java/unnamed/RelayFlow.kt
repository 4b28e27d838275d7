/*
 * Wraps a shared stream so that each collection goes through a collector chosen by kind: kind 0
 * uses FlowMapper mode 4, kind 1 uses OperatorCollector mode 11, and any other kind uses mode 12.
 */
package unnamed

class RelayFlow(val upstream: SharedStream<Any>, val kind: Byte) : Flow<Any> {
    override suspend fun collect(collector: Emitter<Any>) {
        when (kind) {
            0.toByte() -> upstream.collect(FlowMapper(collector, 4.toByte()))
            1.toByte() -> upstream.collect(OperatorCollector(collector, 11.toByte()))
            else -> upstream.collect(OperatorCollector(collector, 12.toByte()))
        }
    }
}
