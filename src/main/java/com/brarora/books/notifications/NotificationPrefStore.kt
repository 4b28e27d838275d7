/*
 * Keeps, for each notification type, the time it was last marked shown in private shared
 * preferences, and answers whether that time falls on today's date.
 */
package com.brarora.books.notifications

import android.content.Context
import com.common.core.ext.Dates
import project.entity.system.NotificationType

/** Which of the app's own notifications were already shown today. */
class NotificationPrefStore(context: Context) {

    private val prefs = context.getSharedPreferences("notification_prefs", Context.MODE_PRIVATE)

    /**
     * A type never marked reads 0L, the 1970 epoch, which is never today, so it counts as not
     * shown.
     */
    fun isShown(type: NotificationType): Boolean = Dates.isToday(prefs.getLong(type.name, 0L))

    fun markShown(type: NotificationType) {
        prefs.edit().putLong(type.name, System.currentTimeMillis()).apply()
    }
}
