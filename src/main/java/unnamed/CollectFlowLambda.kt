/*
 * Collects the wrapped flow when invoked, passing each value to a TargetEmitter built from the
 * screen and variant byte.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectFlowLambda(
    private val flow: Flow<*>,
    private val screen: PaywallDiscountedTrialOnlyScreen,
    private val variant: Byte
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(TargetEmitter(screen, variant))
    }

}
