package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/** The notification a playback service shows while it starts: quiet, ongoing and low in the shade. */
class PlaybackNotificationBuilder(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)

    fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }

    fun setContentTitle(title: CharSequence?) = apply { builder.setContentTitle(title) }

    fun setContentText(text: CharSequence?) = apply { builder.setContentText(text) }

    fun setLargeIcon(icon: Bitmap?) = apply { builder.setLargeIcon(icon) }

    fun setContentIntent(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }

    fun setOngoing() = apply { builder.setOngoing(true) }

    fun setSilent() = apply { builder.setSilent(true) }

    fun setOnlyAlertOnce() = apply { builder.setOnlyAlertOnce(true) }

    fun setLowPriority() = apply { builder.setPriority(NotificationCompat.PRIORITY_LOW) }

    fun build(): Notification = builder.build()
}
