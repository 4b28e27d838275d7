/*
 * Collection is lazy: each collect wraps the downstream collector in a new MappingCollector and
 * collects the source flow through it. Variant 0 passes mode 0, and every other byte value passes
 * mode 1.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits [flow] through a [MappingCollector]; [variant] selects the collector's mode.
 */
class TaggedFlow(
    val flow: Flow<Any?>,
    val transform: AppPreferences,
    val variant: Byte
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0.toByte() -> this.flow.collect(MappingCollector(collector, transform, 0.toByte()))
            else -> this.flow.collect(MappingCollector(collector, transform, 1.toByte()))
        }
    }
}
