/*
 * Holds notification settings: a master availability flag, a silent period, and one content entry
 * per notification type, each built by contentOf with its matching type by default.
 */
package project.entity.system

import androidx.annotation.Keep
import unnamed.SilentPeriod
import unnamed.contentOf

@Keep
data class Notifications(
    val available: Boolean = true,
    val silent: SilentPeriod = SilentPeriod(),
    val repetition: NotificationContent = contentOf(type = NotificationType.REPEAT),
    val dailyInsights: NotificationContent = contentOf(type = NotificationType.DAILY_INSIGHTS),
    val continueReading: NotificationContent = contentOf(type = NotificationType.CONTINUE_READ),
    val nextToRead: NotificationContent = contentOf(type = NotificationType.NEXT_READ),
    val recommendToRead: NotificationContent = contentOf(type = NotificationType.RECOMMEND_READ),
    val dailyGoals: NotificationContent = contentOf(type = NotificationType.DAILY_GOALS),
    val freeBook: NotificationContent = contentOf(type = NotificationType.FREE_BOOK)
)
