/*
 * Reads the long-press timeout from the composition locals, waits that long, and then runs the
 * callback and the mode-specific teardown in that order. The teardown flags the component, cancels
 * the matching job and drops its references, so a later run starts with no job attached.
 */
package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.delay

/**
 * Waits for the long-press timeout and then runs the component's callback;
 * modes 0 and 1 also finish the matching pending job.
 */
class ScopeShutdownAction(
    private val component: ShutdownTarget,
    private val mode: Byte,          // 0 = close, 1 = dispose, otherwise callback only
) {
    suspend operator fun invoke() {
        // The delay is cancellable, so cancelling during the wait skips the callback and the
        // teardown.
        delay(component.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis)
        when {
            component.shutdownCallback != null -> {
                // The !! relies on the field not changing between the null check and this call.
                component.shutdownCallback!!.invoke()
            }
        }
        when (mode.toInt()) {
            0 -> {
                if (component.hasPendingClose) {
                    component.currentValueOf(LocalHapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                }
                // The flag is set before the job is cancelled, so code reacting to the
                // cancellation already sees the closed state.
                component.isClosed = true
                component.job?.cancel(null)
                component.job = null
                component.scopeRef = null
            }
            1 -> {
                if (component.hasPendingClose) {
                    component.currentValueOf(LocalHapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                }
                // The flag is set before disposeJob is cancelled, in the same order as the close
                // branch.
                component.isDisposed = true
                component.disposeJob?.cancel(null)
                component.disposeJob = null
                component.disposeRef = null
            }
            else -> {}
        }
    }
}
