/*
 * Wraps an upstream flow and, depending on kind, collects it through a limiting collector. Shared
 * and every other kind cast upstream to SourceFlow or WindowedFlow and wrap the collector. State
 * counts emissions with a counter.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WindowedFlow<T>(
    @JvmField public val upstream: Flow<T>,
    @JvmField public val limit: Int,
    @JvmField public val kind: Byte
) : Flow<T> {

    internal companion object {
        internal const val Shared: Byte = 0
        internal const val State: Byte = 1
        internal const val Direct: Byte = 2
    }

    /**
     * The casts below throw ClassCastException when upstream's type does not match kind.
     */
    override suspend fun collect(collector: FlowCollector<T>): Unit = when (kind) {
        Shared -> {
            val shared = upstream as SourceFlow<T>
            val wrapper = WindowedCollectorWithValueFlow(collector, limit, Shared)
            shared.collect(wrapper)
        }
        State -> {
            // A new counter per collect call keeps separate collections from sharing a count.
            val counter = IntCounter(0)
            upstream.collect(LimitingCollector(counter, limit, collector))
        }
        else -> {
            val windowedFlow = upstream as WindowedFlow<T>
            windowedFlow.collect(
                WindowedCollectorWithValueFlow(collector, limit, 1)
            )
        }
    }
}
