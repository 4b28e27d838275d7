/*
 * Each collect runs the upstream into a KeyFilterCollector wrapping the downstream collector, the
 * view model and kind.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<T>(
    val upstream: Flow<T>,
    val viewModel: BookReaderViewModel,
    val kind: Byte,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(KeyFilterCollector(collector, viewModel, kind))
    }
}
