/*
 * Feeds every value the flow emits to the fragment through a StateCollector built with the given
 * variant.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class CollectorCoroutine(
    private val collector: B2bSsoLoginFragment,
    private val flow: Flow<Any?>,
    private val variant: Byte
) {
    suspend fun run() {
        flow.collect(StateCollector(collector, variant))
    }
}
