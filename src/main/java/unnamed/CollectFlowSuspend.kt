/*
 * Suspending block that collects the session event flow into a SessionSetupLambda for the holder,
 * with variant 0 when mode is 0 and variant 2 for any other mode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectFlowSuspend(
    val source: SessionEventFlow,
    val holder: SessionHolder,
    val mode: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> source.collect(SessionSetupLambda(holder, 0))
            else -> source.collect(SessionSetupLambda(holder, 2))
        }
    }
}
