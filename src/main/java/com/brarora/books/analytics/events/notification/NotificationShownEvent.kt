package com.brarora.books.analytics.events.notification

import unnamed.EventSpec

/** A notification of this type that the app itself posted. */
class NotificationShownEvent(private val type: String) : EventSpec {
    override fun getName(): String = "notification_shown"

    override fun getProperties(): Map<String, Any> = mapOf("type" to type)
}
