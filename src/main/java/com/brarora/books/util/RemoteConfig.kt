package com.brarora.books.util

/** The push settings of the remote configuration (key `push_notification_android`). */
data class PushNotification(val imageEnabled: Boolean = false)

/** The remote configuration as the push service reads it. */
class RemoteConfig(private val remoteConfig: unnamed.RemoteConfig) {

    /** Whether a push shows the image its message names; off until the configuration says so. */
    fun isImageEnabled(): Boolean = remoteConfig.get(PushNotification::class).imageEnabled
}
