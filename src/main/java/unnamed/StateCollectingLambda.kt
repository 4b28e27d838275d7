/*
 * A suspending lambda that collects a flow into an InstallmentTrialStateCollector built from the
 * fragment and stateId. It suspends until the flow completes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class StateCollectingLambda(val stateId: Byte, val flow: Flow<Any?>, val collector: InstallmentTrialOnboardingFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(InstallmentTrialStateCollector(collector, stateId))
    }
}
