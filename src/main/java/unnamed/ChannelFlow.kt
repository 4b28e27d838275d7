/*
 * A buffered flow base that collects by starting a producer job. The producer runs collectTo into
 * a channel, and the caller's collector drains that channel. fuse merges a new context, capacity
 * and overflow policy into this flow. It returns the same instance when nothing changes, and
 * otherwise builds a copy through create. toString lists only the settings that differ from their
 * defaults.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class BufferedFlowBase<T>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: OverflowPolicy,
) : FusibleSource<T> {
    abstract suspend fun collectTo(scope: ProducerTarget<T>)
    abstract fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: OverflowPolicy,
    ): BufferedFlowBase<T>

    override suspend fun collect(s: ValueCollector<T>) {
        // The producer is started inside a coroutine scope, so collection waits for it and is
        // cancelled with it.
        LibraryHelpers.coroutineScope { s.emitAll(produce(this)) }
    }

    open fun additionalInfo(): String? {
        return null
    }

    final override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: OverflowPolicy): ValueFlow<T> {
        // Elements of this flow's own context take precedence over the incoming context, because
        // plus lets its right-hand side win.
        val newContext = context.plus(this.context)
        val newCapacity: Int
        val newOnBufferOverflow: OverflowPolicy
        if (onBufferOverflow !== OverflowPolicy.SUSPEND) {
            // A non-SUSPEND policy replaces both the capacity and the policy. With SUSPEND,
            // capacities combine, for example 3 + 4 = 7.
            newCapacity = capacity
            newOnBufferOverflow = onBufferOverflow
        } else {
            // combine capacities, keep previous onBufferOverflow
            newOnBufferOverflow = this.onBufferOverflow
            // -3 and -2 are marker capacities; otherwise the two capacities are added
            newCapacity = if (this.capacity == -3) {
                capacity
            } else if (capacity == -3) {
                this.capacity
            } else if (this.capacity == -2) {
                capacity
            } else if (capacity == -2) {
                this.capacity
            } else {
                // integer addition of capacities could overflow, then Int.MAX_VALUE is used
                val sum = this.capacity + capacity
                if (sum >= 0) {
                    sum
                } else {
                    Int.MAX_VALUE
                }
            }
        }
        // Returning this when nothing changed avoids creating an identical flow.
        return if (newContext == this.context && newCapacity == this.capacity && newOnBufferOverflow === this.onBufferOverflow) {
            this
        } else {
            create(newContext, newCapacity, newOnBufferOverflow)
        }
    }

    open fun produceImpl(): ValueFlow<T>? = null

    open fun produce(scope: TaskScope): SourceFlow<T> {
        // The -3 marker is translated to -2 before the channel is created.
        val capacity = if (capacity == -3) -2 else capacity
        val start = StartMode.ATOMIC
        val block: suspend ProducerTarget<T>.() -> Unit = { collectTo(this) }
        val channel = ChannelFactory.create(capacity, 4, onBufferOverflow)
        val newContext = ContextUtils.newContext(scope, context)
        val producer = ProducerJob(newContext, channel)
        // ATOMIC start means the block runs collectTo with the producer as its target.
        producer.start(start, producer, block)
        return producer
    }

    override fun toString(): String {
        val params = ArrayList<String>(4)
        additionalInfo()?.let { params.add(it) }
        if (context !== EmptyCoroutineContext) params.add("context=$context")
        // Only non-default values are printed, for example "Name[capacity=5]".
        if (capacity != -3) params.add("capacity=$capacity")
        if (onBufferOverflow != OverflowPolicy.SUSPEND) params.add("onBufferOverflow=$onBufferOverflow")
        return "${javaClass.simpleName}[${params.joinToString(", ")}]"
    }
}
