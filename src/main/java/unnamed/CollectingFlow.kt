/*
 * Wraps one state holder as a flow whose kind byte decides which collector wrapper, with which
 * numeric variant, each downstream collector is passed through when collection starts.
 */
package unnamed

class CollectingFlow<T>(
    @JvmField val state: StateFlowHolder<T>,
    @JvmField val kind: Byte
) : y15<T> {
    // Each kind forwards the upstream values through its own collector variant.
    override suspend fun collect(collector: z15<T>) {
        when (kind.toInt()) {
            0 -> state.collect(CollectorWrapper(collector, 4))
            1 -> state.collect(CollectorWrapper(collector, 5))
            2 -> state.collect(CollectorWrapper(collector, 6))
            3 -> state.collect(CollectorWrapper(collector, 7))
            4 -> state.collect(CollectorWrapper(collector, 19))
            else -> state.collect(ForwardingCollector(collector, 17))
        }
    }
}
