/*
 * Holds one notification's title, text, optional image and "HH:mm" time, and works out when it is
 * due; both methods set a Calendar to today at that hour and minute with seconds zeroed.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import java.util.Calendar
import java.util.concurrent.TimeUnit
import unnamed.pw4

@Keep
data class NotificationContent(
    val title:String = "",
    val text:String = "",
    val image:String? = null,
    val time:String = "12:00"
) {
    /**
     * Image and time do not count toward emptiness.
     */
    val isEmpty
        get() = (title.isEmpty() && text.isEmpty())

    fun inTimeRange(): Boolean {
        val current = Calendar.getInstance()
        val start = Calendar.getInstance()
        // parsed "HH:mm": index 0 is the hour, index 1 the minute
        val parts = pw4(time)
        val border = TimeUnit.HOURS.toMillis(1)

        start.set(Calendar.HOUR_OF_DAY, parts.a(0))
        start.set(Calendar.MINUTE, parts.a(1))
        start.set(Calendar.SECOND, 0)

        // For "12:00" the open window is 11:00 to 16:00 today; it never shifts to another day, so
        // for "23:30" a current time of 00:30 falls outside.
        val startTime = start.timeInMillis - border
        val endTime = start.timeInMillis + border * 4 // 24h/6

        return startTime < current.timeInMillis && current.timeInMillis < endTime
    }

    /**
     * Returns milliseconds until the next occurrence of time; with nextDay, a wait under one hour
     * is pushed a further 24 hours, so 11:30 before "12:00" gives 24.5 hours.
     */
    fun timeTo(nextDay:Boolean = false):Long {
        val current = Calendar.getInstance()
        val future = Calendar.getInstance()
        val parts = pw4(time)

        future.set(Calendar.HOUR_OF_DAY, parts.a(0))
        future.set(Calendar.MINUTE, parts.a(1))
        future.set(Calendar.SECOND, 0)

        if (future.before(current)) {
            future.add(Calendar.HOUR_OF_DAY, 24)
        }

        var res = future.timeInMillis - current.timeInMillis
        res = when {
            !nextDay || (res >= TimeUnit.HOURS.toMillis(1)) -> res
            else -> res + TimeUnit.HOURS.toMillis(24)
        }
        return res
    }
}
