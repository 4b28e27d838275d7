/*
 * Repeatedly runs a LifecycleStartedLambda built from the flow, host and discriminator while the
 * owner is at least STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleStartedContinuation(owner: LifecycleOwner, flow: Flow<Object>, host: GoalsAdapter, discriminator: Byte) {
    private val owner: LifecycleOwner = owner
    private val flow: Flow<Object> = flow
    private val host: GoalsAdapter = host
    private val discriminator: Byte = discriminator
    /**
     * repeatOnLifecycle restarts the block on each return to STARTED, cancels it on leaving, and
     * suspends until destruction.
     */
    final suspend fun run() {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, LifecycleStartedLambda(flow, null, host, discriminator))
    }
}
