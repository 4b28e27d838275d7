/*
 * show creates the channel where the platform needs one, wraps the given intent in an activity
 * PendingIntent, and posts one notification that fires it on tap and then goes away.
 */
package com.brarora.books.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.miretra.books.R

/** Posts the app's own notifications on the channel that pushes use. */
object NotificationPublisher {

    private const val CHANNEL_ID = "headway"
    /**
     * This one fixed id serves as both the PendingIntent request code and the notification id, so
     * each call replaces any notification still showing, and FLAG_UPDATE_CURRENT swaps in the new
     * intent's extras.
     */
    private const val NOTIFICATION_ID = 35

    @JvmStatic
    fun show(context: Context, title: String, text: String, image: Bitmap?, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on, and creating a channel with an id that already
        // exists adds no second one, so repeating this on every call is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val pendingIntent = PendingIntent.getActivity(
            context, NOTIFICATION_ID, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, R.color.bright_blue))
            .setContentIntent(pendingIntent)
            .setLargeIcon(image)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}
