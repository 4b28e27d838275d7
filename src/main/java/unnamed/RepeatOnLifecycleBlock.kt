/*
 * Runs as a coroutine block that hands the flow, collector and tag to CollectBlock and runs it
 * through repeatInState for the started stage of the lifecycle registry.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class RepeatOnLifecycleBlock(
    private val lifecycle: LifecycleState,
    private val flow: Flow<Any>,
    private val collector: FlowConsumer,
    private val tag: Byte,
) : suspend (CoroutineScope) -> Unit {

    // Collects the flow every time the lifecycle reaches the started state.
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs first because the registry is read from the lifecycle on the next line.
        lifecycle.ensureInitialized()
        val registry = lifecycle.registry
        repeatInState(registry, LifecycleStage.STARTED, CollectBlock(flow, collector, tag))
    }

}
