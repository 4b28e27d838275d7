/*
 * Returns a coroutine block that collects the flow into a FragmentFlowCollector made from fragment
 * and kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun collectStories(
    flow: Flow<Any?>,
    fragment: CancelSubscriptionStoriesFragment,
    kind: Byte
): suspend CoroutineScope.() -> Unit = {
    flow.collect(FragmentFlowCollector(fragment, kind))
}
