/*
 * Collects the flow into a StateOwnerCollector variant chosen by selector, and suspends until the
 * flow ends or the coroutine is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class StateOwnerCollectStep(
    private val flow: Flow<Any?>,
    private val stateOwner: CollectedStateOwner,
    private val selector: Byte
) {

    suspend fun run(`it`: CoroutineScope) {
        // Selectors above 2 all share the last collector variant
        val collector = when (selector.toInt()) {
            // Negative selectors also reach else, variant 3.
            0 -> StateOwnerCollector(stateOwner, 0)
            1 -> StateOwnerCollector(stateOwner, 1)
            2 -> StateOwnerCollector(stateOwner, 2)
            else -> StateOwnerCollector(stateOwner, 3)
        }
        flow.collect(collector)
    }

}
