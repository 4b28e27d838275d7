/*
 * Kinds of notifications, kept by name under code shrinking.
 */
package project.entity.system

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
