/*
 * Decides on a notification-permission request and forwards a device marker, sending both as
 * events through the dispatcher.
 */
package unnamed

class PermissionPromptHandler(
    private val eventSink: Dispatcher2,
    private val settings: ApiClient,
    private val eventSource: Handler2
) : PromptHandler {

    override suspend fun shouldShowPrompt() {
        // Returns early without any event when the current user is a FlagHolder2.
        if (settings.fetchCurrentUser() is FlagHolder2) return

        if (eventSource.isSubscribed()) {
            eventSink.send(NotificationPermissionEvent.REQUEST)
        }
    }

    override suspend fun emitPromptResult() {
        eventSource.attemptSync()?.let { value ->
            eventSink.send(DeviceMarkerSaveEvent(value))
        }
    }
}
