/*
 * Flow collector whose mode is fixed by which constructor runs. Argument order (downstream,
 * counter) tags each value with a running index. Order (counter, downstream) unwraps indexed
 * values and forwards only those whose index is above the last one passed on. Both modes read and
 * write the counter, an Int reference that the caller owns.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class IndexedFlow : FlowCollector<Any?> {
    val mode: Byte
    val downstream: FlowCollector<Any?>
    val counter: Ref.IntRef

    constructor(downstream: FlowCollector<Any?>, counter: Ref.IntRef) {
        mode = 1
        this.downstream = downstream
        this.counter = counter
    }

    constructor(counter: Ref.IntRef, downstream: FlowCollector<Any?>) {
        mode = 0
        this.counter = counter
        this.downstream = downstream
    }

    /** Forwards the value only if its index is newer than the last forwarded one. */
    suspend fun emitIfNewer(indexed: IndexedValue<Any?>) {
        // The test is strictly greater. With counter 5, index 5 is dropped, while index 7 is
        // forwarded and sets counter to 7.
        if (indexed.index > counter.element) {
            downstream.emit(indexed.value)
            counter.element = indexed.index
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> emitIfNewer(value as IndexedValue<Any?>)
            else -> {
                val index = counter.element
                counter.element = index + 1
                // Once the counter passes Int.MAX_VALUE it wraps to a negative value, so a
                // negative index means overflow.
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                downstream.emit(IndexedValue(index, value))
            }
        }
    }
}
