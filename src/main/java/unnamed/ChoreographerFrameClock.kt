/*
 * Suspends the caller and hands a FrameCallback, built from the continuation and the block, to a
 * choreographer. When the shared frame state uses the same choreographer, callbacks are queued in
 * its list under its lock and one shared frame callback is posted. Otherwise each call posts its
 * own. Cancellation removes the pending callback in both cases.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ChoreographerFrameClock(
    val choreographer: Choreographer,
    val frameState: FrameClock2,
) : FrameClock4 {
    override suspend fun <R> withFrame(block: (Long) -> R): R = suspendCancellableCoroutine { co ->
        val callback = FrameCallback(co, this@ChoreographerFrameClock, block)
        if (frameState.choreographer == choreographer) {
            synchronized(frameState.lock) {
                frameState.callbacks.add(callback)
                // The scheduled flag keeps the shared callback from being posted again while
                // earlier callbacks are still waiting for it.
                if (!frameState.scheduled) {
                    frameState.scheduled = true
                    frameState.choreographer.postFrameCallback(frameState.frameCallback)
                }
            }
            co.invokeOnCancellation { frameState.removeCallback(callback) }
        } else {
            choreographer.postFrameCallback(callback)
            co.invokeOnCancellation {
                choreographer.removeFrameCallback(callback)
            }
        }
    }
}
