/*
 * Collects a flow into a collector only while the owner is at least STARTED, and collection
 * restarts each time the owner returns to that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RepeatOnLifecycleBlock2(
    val owner: LifecycleOwner,
    val flow: Flow<Any?>,
    val collector: FlowCollector<Any?>,
) {
    suspend fun repeatOnLifecycleIfStarted() {
        // Suspends until the lifecycle is destroyed, and collection is cancelled whenever the
        // state drops below STARTED.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(collector)
        }
    }
}
