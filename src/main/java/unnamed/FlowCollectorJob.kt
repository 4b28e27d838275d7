/*
 * Collects every value of the source flow into a ReaderUiCollector built from the fragment and
 * type, suspending until the flow ends.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class FlowCollectorJob(
    private val source: Flow<Any>,
    private val fragment: BookRateSingleFragment,
    private val type: Byte
) {
    suspend fun run() {
        source.collect(ReaderUiCollector(fragment, type))
    }
}
