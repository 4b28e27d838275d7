/*
 * Renders a live notification from the bundle built by the message source and hands the action
 * callback through to it. Any throwable from rendering is caught and logged with the bundle's
 * instance id. If the bundle's event is "end", the notification posted under that id is cancelled.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context

class LiveNotificationRenderer(
    private val messageSource: ColorPalette,
    private val context: Context,
    private val channelId: String,
    private val title: String,
    private val notificationId: Int,
    private val iconResId: Int?,
    private val tag: String,
    private val notificationManager: NotificationManager
) : (() -> Unit) -> Unit {

    override operator fun invoke(action: () -> Unit) {
        val bundle = messageSource.toBundle()
        val liveNotification = LiveNotification(bundle)
        // Catching here keeps a render failure from propagating to the caller; the failure is only
        // logged, plus the cancel below.
        runCatching {
            liveNotification.render(
                context,
                channelId,
                title,
                notificationId,
                iconResId,
                tag,
                notificationManager,
                action
            )
        }.onFailure { e ->
            val instanceId = bundle.getString("cioInstanceId")
            SdkComponents.logger.error("Failed to render live notification '$instanceId': ${e.message}")

            // An ending live notification that failed to render is removed instead
            if (bundle.getString("event") == "end" && instanceId != null) {
                // The instance id serves as the tag, and its hash masked to non-negative serves as
                // the id, so a hash of -5 gives 2147483643.
                notificationManager.cancel(instanceId, instanceId.hashCode() and Int.MAX_VALUE)
            }
        }
    }
}
