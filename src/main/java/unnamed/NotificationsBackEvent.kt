package unnamed

/** The user leaves the notification settings. */
object NotificationsBackEvent
