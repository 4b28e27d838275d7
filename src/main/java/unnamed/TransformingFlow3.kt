/*
 * Wraps an upstream flow and picks one of four collection strategies by mode on each collect call.
 * Mode 0 hands downstreamTransform a context-checking wrapper of the collector, then collects the
 * upstream straight into the collector. Mode 1, mode 2 and any other value route upstream values
 * through wrapping collectors.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow3(
    private val upstream: Flow<Any?>,
    private val downstreamTransform: suspend (Any?) -> Any?,
    private val mode: Byte,
) : Flow<Any?> {

    /**
     * Defaults mode to 0.
     */
    constructor(upstream: Flow<Any?>, downstreamTransform: suspend (Any?) -> Any?) :
        this(upstream, downstreamTransform, 0)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode.toInt()) {
            0 -> {
                // Runs the action before the upstream is collected.
                val checked = ContextCheckingCollector(collector, coroutineContext)
                try {
                    downstreamTransform(checked)
                } finally {
                    // Released in finally, so this happens even when the action throws; in that
                    // case the upstream is never collected.
                    checked.releaseIntercepted()
                }
                upstream.collect(collector)
            }

            1 -> upstream.collect(ForwardingCollector(ValueHolder(0), collector, downstreamTransform, 2))

            2 -> {
                val transforming = TransformingCollector(downstreamTransform, collector)
                try {
                    upstream.collect(transforming)
                } catch (e: FlowAbortedException) {
                    // Only an abort raised by this collector ends the collection quietly.
                    if (e.owner !== transforming) throw e
                    // After a matching abort, cancellation of the caller still propagates.
                    coroutineContext.ensureActive()
                }
            }

            else -> upstream.collect(TransformingCollector(collector, downstreamTransform))
        }
    }
}
