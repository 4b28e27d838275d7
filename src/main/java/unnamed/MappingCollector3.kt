/*
 * Maps each upstream value with the transform before emitting it downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector3(
    val downstream: FlowCollector<Any?>,
    val transform: FlowTransform,
    val mode: Byte,
) : FlowCollector<Any?> {

    /**
     * Mode 0 transforms the value itself. Any other mode casts the value to a List and passes it
     * to CoroutineUtils.mapSafely with the same transform.
     */
    override suspend fun emit(value: Any?) = when (mode) {

        (0).toByte() -> downstream.emit(
            value = transform.invoke(value),
        )

        else -> downstream.emit(
            value = CoroutineUtils.mapSafely(
                upstream = value as List<*>,
                mapper = transform,
            ),
        )
    }
}
