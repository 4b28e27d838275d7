/*
 * A single Flow whose collect behaviour is chosen by the byte kind. Most kinds cast source to a
 * specific upstream type and collect it through a wrapping collector built with a fixed integer
 * argument. Other kinds emit the elements of an array or combine an array of flows. The source
 * must match its kind, or the cast throws a ClassCastException.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class SwitchingFlow(private val source: Any, private val kind: Byte)
    : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            0 -> (source as ValueSource).collect(EmitterWrapper(collector, 17))
            1 -> (source as MappedFlow).collect(EmitterWrapper(collector, 24))
            2 -> (source as ValueSource).collect(FlowMapper(collector, 7))
            3 -> (source as ListBodyProvider).collect(FlowMapper(collector, 14))
            // Kind 4 collects inside coroutineScope, so collect returns only after any children
            // started on that scope have finished.
            4 -> coroutineScope {
                (source as ScopedFlow).collectIn(this, collector)
            }
            5 -> {
                for (element in source as Array<Any?>) {
                    collector.emit(element)
                }
            }
            6 -> {
                // A fresh owner object for each collection lets the catch below tell this
                // collection's AbortFlowException from one raised by an outer collection, by
                // comparing references.
                val owner = Any()
                val consumed = ErrorInfo(0)
                try {
                    (source as WindowedFlow).collect(StateFlowOperator(consumed, collector, owner, 8))
                } catch (e: AbortFlowException) {
                    // only aborts raised by this collection are swallowed
                    if (e.owner !== owner) {
                        throw e
                    }
                }
            }
            7 -> (source as TaggedFlow).collect(FlowMapper(collector, 28))
            8 -> (source as DispatchingFlow).collect(CaseMapEmitter(collector, 22))
            9 -> (source as UpstreamFlow).collect(CaseMapEmitter(collector, 24))
            10 -> (source as UpstreamFlow).collect(CaseMapEmitter(collector, 28))
            11 -> (source as FlowWrapper).collect(OperatorCollector(collector, 10))
            12 -> (source as UpstreamFlow).collect(OperatorCollector(collector, 20))
            13 -> (source as PrefetchRequest).collect(CollectorDispatcher(IntCounter(0), collector))
            14 -> (source as Flow<Any?>).collect(OperatorCollector(collector, 22))
            15 -> (source as CollectSource).collect(OperatorCollector(collector, 24))
            16 -> (source as TransformingFlow).collect(OperatorCollector(collector, 29))
            else -> {
                // Any kind not listed treats source as an array of flows and emits lists of their
                // latest values. For example, two flows holding 1 and "a" emit [1, "a"] once both
                // have emitted.
                val flows = source as Array<Flow<Any?>>
                collector.emitAll(combine(*flows) { values -> values.toList() })
            }
        }
    }
}
