/*
 * Collects upstream through a FlowCollectorWrapper built from the downstream collector and
 * transform. The replayed value is read straight from upstream.
 */
package unnamed

internal class TransformingFlow4<T>(private val upstream: SplitFlow2<T>, private val transform: Function2<T, T, Any?>) : SplitFlow2<Any?> {

    override val replayed get() = upstream.replayed

    override suspend fun collect(collector: Emitter) {
        upstream.collect(FlowCollectorWrapper(collector, transform))
        // Collecting the upstream flow never returns normally
        CoroutineErrors.unreachable()
    }
}
