package unnamed

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat

/**
 * Keeps [service] in the foreground while its player's notification is ongoing, and stops the
 * service when the notification goes. [kind] 2 is the summary player's notification.
 */
class ServiceNotificationListener(private val service: Service, private val kind: Int) {
    fun onNotificationPosted(id: Int, notification: Notification, ongoing: Boolean) {
        if (ongoing) {
            ServiceCompat.startForeground(service, id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            // Paused: the notification stays and can be swiped away.
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_DETACH)
        }
    }

    fun onNotificationCancelled(id: Int) {
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        service.stopSelf()
    }
}
