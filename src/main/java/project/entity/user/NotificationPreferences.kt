/*
 * Holds four on/off notification settings for a user; each defaults to enabled.
 */
package project.entity.user

data class NotificationPreferences(
    val morningLearning: Boolean = true,
    val keepItUp: Boolean = true,
    val stayOnTrack: Boolean = true,
    val diveDeeper: Boolean = true
)
