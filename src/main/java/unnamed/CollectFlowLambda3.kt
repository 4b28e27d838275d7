/*
 * Each time it is invoked, it collects the flow until the flow ends or is cancelled, passing every
 * value to one Subscription built from the adapter, screen and mode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Collects [flow] into a [TabPagerAdapter.Subscription]. */
class CollectFlowLambda3(
    val flow: Flow<Any?>,
    val adapter: TabPagerAdapter,
    val instance: LibraryScreen,
    val mode: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(
            TabPagerAdapter.Subscription(
                adapter,
                instance,
                mode
            )
        )
    }
}
