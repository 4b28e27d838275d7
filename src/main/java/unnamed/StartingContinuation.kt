package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Runs the collection of [flow] into [scope] each time [owner] reaches the started state.
 */
class StartingContinuation(
    val owner: LifecycleOwner,
    val flow: Flow<*>,
    val scope: FlowScreen,
    val dispatchMode: Byte
) {
    suspend fun start() {
        // repeatOnLifecycle cancels the collector when the owner drops below STARTED and
        // relaunches it on each later start.
        owner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ScreenFlowCollector(flow, null, scope, dispatchMode)
        )
    }
}
