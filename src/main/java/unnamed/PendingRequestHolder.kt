/*
 * Turns pointer events into paired requests on a PlaybackController. One event type emits a new
 * ChatMessageRequest and remembers it. Another emits a WrappedSource2 around the remembered
 * request and forgets it. pendingRequest is the state these steps share, so at most one request is
 * pending at a time. Detaching and cancelled input also release the pending request, using the
 * non-suspending tryEmit.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

class PendingRequestHolder(private val channel: PlaybackController) : Modifier.Node(), PointerInputModifierNode {

    override fun onDetach() {
        dismissPendingRequest()
    }

    override fun onCancelPointerInput() {
        dismissPendingRequest()
    }

    private var pendingRequest: ChatMessageRequest? = null

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
        // Only the Main pass is handled, so each event is acted on once.
        if (pass == PointerEventPass.Main) {
            when (pointerEvent.type) {
                4 -> coroutineScope.launch {
                    createPendingRequest()
                }

                5 -> coroutineScope.launch {
                    // If no request is pending, one is created first, so the closing event still
                    // emits a matching pair.
                    if (pendingRequest == null) {
                        createPendingRequest()
                    }
                    cancelPendingRequest()
                }
            }
        }
    }

    private suspend fun createPendingRequest() {
        if (pendingRequest == null) {
            ChatMessageRequest().also { request ->
                channel.emit(request)
                pendingRequest = request
            }
        }
    }

    private suspend fun cancelPendingRequest() {
        pendingRequest?.let { request ->
            val requestId = WrappedSource2(value = request)
            channel.emit(requestId)
            pendingRequest = null
        }
    }

    private fun dismissPendingRequest() {
        pendingRequest?.let { request ->
            val requestId = WrappedSource2(value = request)
            channel.tryEmit(requestId)
            pendingRequest = null
        }
    }
}
