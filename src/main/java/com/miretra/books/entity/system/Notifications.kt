/*
 * Groups notification settings: an availability flag defaulting to true, a silent setting of type
 * mw4, and seven NotificationContent entries, one per NotificationType, each defaulting to what
 * d93.a returns for its matching type.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import unnamed.d93
import unnamed.mw4

@Keep
data class Notifications(
    val available:Boolean = true,
    val silent: mw4 = mw4(),
    val repetition:NotificationContent = d93.a(NotificationType.REPEAT),
    val dailyInsights:NotificationContent = d93.a(NotificationType.DAILY_INSIGHTS),
    val continueReading:NotificationContent = d93.a(NotificationType.CONTINUE_READ),
    val nextToRead:NotificationContent = d93.a(NotificationType.NEXT_READ),
    val recommendToRead:NotificationContent = d93.a(NotificationType.RECOMMEND_READ),
    val dailyGoals:NotificationContent = d93.a(NotificationType.DAILY_GOALS),
    val freeBook:NotificationContent = d93.a(NotificationType.FREE_BOOK),
)
