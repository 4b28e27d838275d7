/*
 * Collects a flow into a PaywallOnboardingFragment collector only while the owner is at least
 * STARTED, stopping on stop and restarting on each return; run suspends until the owner is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<Any>,
    private val collector: PaywallOnboardingFragment
) {
    suspend fun run() {
        owner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            flow.collect(collector)
        }
    }
}
