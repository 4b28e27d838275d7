package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Creates the app's notification channels, at low importance: media controls make no sound.
 * Before API 26 there are no channels, and nothing is made.
 */
object NotificationChannels {
    @JvmStatic
    fun create(manager: NotificationManager, id: String, name: CharSequence) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        manager.createNotificationChannel(NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW))
    }

    @JvmStatic
    fun create(context: Context, id: String, nameRes: Int, descriptionRes: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(id, context.getString(nameRes), NotificationManager.IMPORTANCE_LOW)
        channel.description = context.getString(descriptionRes)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
}
