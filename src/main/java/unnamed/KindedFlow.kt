/*
 * Wraps an upstream flow so that each collection runs through a ListTransform built from the
 * downstream collector and the items list, with kind choosing the transform mode.
 */
package unnamed

class KindedFlow(val upstream: Flow<Any>, val items: List<Any>, val kind: Byte) : Flow<Any> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any>) {
        when (kind) {
            0.toByte() -> upstream.collect(ListTransform(collector, items, 1.toByte()))
            1.toByte() -> upstream.collect(ListTransform(collector, items, 2.toByte()))
            2.toByte() -> upstream.collect(ListTransform(collector, items, 4.toByte()))
            3.toByte() -> upstream.collect(ListTransform(collector, items, 7.toByte()))
            else -> upstream.collect(ListTransform(collector, items, 8.toByte()))
        }
    }
}
