/*
 * Reasons for skipping a push notification, kept by name under code shrinking.
 */
package project.analytics.events.push

import androidx.annotation.Keep

@Keep
enum class SkipReason {
    TIME_RANGE,
    AUTHORIZATION,
    DUPLICATE
}
