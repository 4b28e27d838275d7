/*
 * Holds one notification's title, text, optional image and daily time string, which defaults to
 * "12:00". It checks that time against the current clock. inTimeRange and timeTo both build
 * today's calendar at the string's two parts, used as hour and minute. inTimeRange tests a window
 * around that moment; timeTo returns the milliseconds until its next occurrence.
 */
package project.entity.system

import androidx.annotation.Keep

import java.util.Calendar
import java.util.concurrent.TimeUnit

import unnamed.NumberTime

@Keep
data class NotificationContent(
    val title: String = "",
    val text: String = "",
    val image: String? = null,
    val time: String = "12:00"
) {
    // True from one hour before the scheduled time until four hours after it.
    fun inTimeRange(): Boolean {
        val now = Calendar.getInstance()
        val target = Calendar.getInstance()
        val numberTime = NumberTime(time)
        val overlapping = TimeUnit.HOURS.toMillis(1)
        target[Calendar.HOUR_OF_DAY] = numberTime.part(0)
        target[Calendar.MINUTE] = numberTime.part(1)
        // Seconds are zeroed, but the milliseconds kept from the current time still count.
        target[Calendar.SECOND] = 0
        // Both bounds are strict. For "12:00", any moment after 11:00 and before 16:00 qualifies.
        return target.timeInMillis - overlapping < now.timeInMillis &&
                now.timeInMillis < target.timeInMillis + (overlapping * 4)
    }
    fun isEmpty(): Boolean {
        // Image and time are not considered, so a notification with only an image still counts as
        // empty.
        return title.isEmpty() && text.isEmpty()
    }
    fun timeTo(nextDay: Boolean = false): Long {
        val now = Calendar.getInstance()
        val target = Calendar.getInstance()
        val numberTime = NumberTime(time)
        target[Calendar.HOUR_OF_DAY] = numberTime.part(0)
        target[Calendar.MINUTE] = numberTime.part(1)
        target[Calendar.SECOND] = 0
        // A time already past today moves one day ahead. At 13:00, a "12:00" notification is 23
        // hours away.
        if(target.before(now)) {
            target.add(Calendar.HOUR_OF_DAY, 24)
        }
        val timeTo = target.timeInMillis - now.timeInMillis
        // With nextDay set, anything under an hour away is pushed a further day. At 11:30, "12:00"
        // gives 30 minutes plus 24 hours.
        return when(nextDay && (timeTo < TimeUnit.HOURS.toMillis(1))) {
            true -> timeTo + TimeUnit.HOURS.toMillis(24)
            false -> timeTo
        }
    }
}
