/*
 * run suspends while a fresh CollectWhenStarted for the flow, block and kind runs each time the
 * owner reaches STARTED, and that run is cancelled whenever the lifecycle falls below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LaunchWhenStartedSuspend(
    val owner: LifecycleOwner,
    val flow: Flow<*>,
    val block: RenewSubscriptionScreen,
    val kind: Byte
) {
    suspend fun run() {
        val lifecycle = owner.lifecycle
        // Collects only while the lifecycle is at least STARTED.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectWhenStarted(flow, block, kind).run()
        }
    }
}
