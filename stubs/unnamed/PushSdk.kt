// Stand-in for customer.io's push SDK (io.customer.android:messaging-push-fcm, not served here):
// its setup with the application, the device token it registers, and its handling of a message.
// There is no customer.io workspace: the token stays on the device and no metric is sent.
package unnamed

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.miretra.books.R

/** The SDK's settings; the app uses the defaults. */
class PushSdkConfig private constructor() {
    companion object {
        @JvmField
        val DEFAULT = PushSdkConfig()
    }
}

/** Sets the SDK up with the application before it handles a token or a message. */
object PushSdkInitializer {
    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    var config: PushSdkConfig? = null
        private set

    @JvmStatic
    fun initialize(config: PushSdkConfig, application: Application) {
        this.config = config
        this.application = application
    }
}

/** The device token that the SDK registered last. */
class PushTokenRegistry {
    @Volatile
    var token: String? = null
        private set

    fun register(token: String) {
        this.token = token
    }
}

/**
 * The SDK's handling of a message: a message that customer.io sent (its data carries a delivery id
 * and token) is shown as a notification that opens the app's launch activity with the message's
 * data as extras; the answer tells whether the SDK took the message.
 */
object PushMessageHandler {
    const val DELIVERY_ID = "CIO-Delivery-ID"
    const val DELIVERY_TOKEN = "CIO-Delivery-Token"
    private const val CHANNEL_ID = "cio_push"

    @JvmStatic
    fun handleMessage(context: Context, message: RemoteMessage): Boolean {
        val data = message.data
        val deliveryId = data[DELIVERY_ID]
        if (deliveryId.isNullOrBlank() || data[DELIVERY_TOKEN].isNullOrBlank()) return false
        val title = data["title"] ?: message.notification?.title
        val body = data["body"] ?: message.notification?.body
        // A message with nothing to show is taken and shows nothing.
        if (title.isNullOrBlank() && body.isNullOrBlank()) return true
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Push notifications", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val content = launch?.let {
            it.putExtras(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })
            PendingIntent.getActivity(
                context, deliveryId.hashCode(), it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(content)
            .build()
        manager.notify(deliveryId.hashCode(), notification)
        return true
    }
}
