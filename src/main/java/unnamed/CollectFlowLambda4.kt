/*
 * Collects every emission of the flow into a BookCoversCollector built from the fragment and mode.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class CollectFlowLambda4(
    private val flow: Flow<Any?>,
    private val fragment: LifeGoalsBooksCountFragment,
    private val mode: Byte,
) {
    suspend operator fun invoke() = flow.collect(BookCoversCollector(fragment, mode))
}
