package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Collects the updates emitted by a flow and hands them to the given holder.
 *
 * @param variant variant passed on to the [StateCollector].
 * @param flow Flow emitting state updates.
 * @param holder receiver of the collected updates.
 */
class StateCollectionJob(
    private val variant: Byte,
    private val flow: Flow<StateUpdate>,
    private val holder: BookReaderSummaryFragment
) {
    /** Collect all the state updates emitted by the [flow] passed in the constructor. */
    suspend fun collectState() {
        // Suspends until the flow completes or is cancelled; each call builds a fresh
        // StateCollector with this holder and variant.
        flow.collect(StateCollector(holder, variant))
    }
}
