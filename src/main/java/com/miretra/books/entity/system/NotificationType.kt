/*
 * Lists the notification kinds; Notifications uses each one to build its default content.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
enum class NotificationType {
    REPEAT,
    DAILY_INSIGHTS,
    FREE_BOOK,
    CONTINUE_READ,
    NEXT_READ,
    RECOMMEND_READ,
    DAILY_GOALS
}
