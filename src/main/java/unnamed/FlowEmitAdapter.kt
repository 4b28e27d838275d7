/*
 * Collector that hands each emitted FlowEvent, together with the current continuation, to the
 * holder's target through send. The target's return value decides whether the emitting coroutine
 * suspends or continues at once.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards emitted events to the holder's target, either directly or swallowing aborts.
 */
class FlowEmitAdapter(
    val flow: EmitterHolder,
    val kind: Byte
) : FlowCollector<Any?> {

    suspend fun collectWith(vk: FlowEvent) {
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                flow.target.send(continuation, vk)
            }
        } catch (ignored: FlowAbortedException) {
            // Aborted emissions end silently.
        }
    }

    override suspend fun emit(value: Any?) {
        // With kind 0 a FlowAbortedException propagates to the caller; every other kind goes
        // through collectWith, which swallows it.
        if (kind == 0.toByte()) {
            val event = value as FlowEvent
            val sharedFlow = flow.target
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                sharedFlow.send(continuation, event)
            }
        } else {
            collectWith(value as FlowEvent)
        }
    }
}
