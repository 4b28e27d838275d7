/*
 * Collects a flow into the goals adapter through an AdapterCollector built with mode 0 for variant
 * 0 and mode 1 for any other variant.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

suspend fun CollectFlowLambda2(variant: Byte, flow: Flow<Any?>, adapter: GoalsAdapter) {
    when (variant.toInt()) {
        0 -> {
            val collector = AdapterCollector(adapter, 0)
            flow.collect(collector)
        }
        else -> {
            val collector = AdapterCollector(adapter, 1)
            flow.collect(collector)
        }
    }
}
